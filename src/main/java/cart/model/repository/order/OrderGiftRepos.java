package cart.model.repository.order;

import cart.model.order.OrderGift;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 订单赠品Repository
 *
 */
public interface OrderGiftRepos extends JpaRepository<OrderGift, String> {
}
