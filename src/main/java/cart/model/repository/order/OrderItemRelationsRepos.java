package cart.model.repository.order;

import cart.model.order.OrderItemRelations;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * 订单商品关系Repository
 *
 */
public interface OrderItemRelationsRepos extends JpaRepository<OrderItemRelations, String>, JpaSpecificationExecutor<OrderItemRelations> {

}
