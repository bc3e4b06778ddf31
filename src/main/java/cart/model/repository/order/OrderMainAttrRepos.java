/*
 * Fetches the OrderMainAttr rows attached to one order.
 */
package cart.model.repository.order;

import cart.model.order.OrderMain;
import cart.model.order.OrderMainAttr;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 订单属性Respository
 */
public interface OrderMainAttrRepos extends JpaRepository<OrderMainAttr, String> {


    /**
     * Matches through the order's id, so only the key is needed.
     */
    List<OrderMainAttr> findByOrderId(String id);

    /**
     * Matches by entity, for when the OrderMain is already loaded.
     */
    List<OrderMainAttr> findByOrder(OrderMain mainOrder);
}
