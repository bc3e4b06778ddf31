/*
 * Lists OrderMainCoupon records attached to an order, looked up through the order's id.
 */
package cart.model.repository.order;

import cart.model.order.OrderMainCoupon;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 订单营销Repository
 *
 */
public interface OrderMainCouponRepos extends JpaRepository<OrderMainCoupon, String> {

    List<OrderMainCoupon> findByOrderId(String id);
}
