package cart.model.repository.order;

import cart.model.order.OrderParity;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * 订单比价Repository
 *
 */
public interface OrderParityRepos extends JpaRepository<OrderParity, String>, JpaSpecificationExecutor<OrderParity> {
}
