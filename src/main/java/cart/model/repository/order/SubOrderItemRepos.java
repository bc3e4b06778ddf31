package cart.model.repository.order;

import cart.model.order.SubOrderItem;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * 子订单商品Repository
 *
 *
 */
public interface SubOrderItemRepos extends JpaRepository<SubOrderItem, String> {

    /**
     * 根据子订单ID查询订单商品
     * @param subOrderId
     * @return
     */
    @Query("select t from SubOrderItem t where t.subOrder.id = ?1")
    List<SubOrderItem> findBySubOrderId(String subOrderId);

}
