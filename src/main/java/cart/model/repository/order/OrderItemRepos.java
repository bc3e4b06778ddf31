/*
 * Reads order line items by order, by id list, or by order plus SKU, and pages items for a given
 * goods id. Property paths such as Order_Status and Order_IsDelete go through the item's order
 * association, so those filters test the parent order rather than the item.
 */
package cart.model.repository.order;

import cart.model.order.OrderItem;
import cart.model.order.OrderMain;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * 订单商品Repository
 *
 */
public interface OrderItemRepos extends JpaRepository<OrderItem, String> {

    /**
     * Resolves through the order association's id, so callers need only the order key.
     */
    List<OrderItem> findByOrderId(String id);

    /**
     * Items still awaiting review: a null isDiscuss also matches, so passing false returns both
     * false and never-set items.
     */
    @Query("select t from OrderItem t where t.order.id = ?1 and (t.isDiscuss = ?2 or t.isDiscuss is null)")
    List<OrderItem> findByOrderIdAndIsDiscussOrIsDiscussIsNull(String id, Boolean isDiscuss);


    /**
     * 根据商品查询相关订单
     * @param pageRequest
     * @return
     */
    Page<OrderItem> findByGoodsIdAndOrder_StatusAndOrder_IsDelete(String goodsId, String status, Boolean isDelete, Pageable pageRequest);

    /**
     * 查询订单分录
     * @param orderMain
     * @param pageRequest
     * @return
     */
    Page<OrderItem> findByOrder(OrderMain orderMain, Pageable pageRequest);


    /**
     * 根据商品、订单状态和机构查询订单分录
     * @param goodsId
     * @param orderStatuses
     * @param organizationId
     * @param of
     * @return
     */
    Page<OrderItem> findByGoodsIdAndOrder_StatusInAndOrder_IsDeleteAndOrder_OrganizationId(String goodsId, List<String> orderStatuses, Boolean isDelete, String organizationId, Pageable of);

    /**
     * Batch lookup; the result order is not tied to the order of the ids passed in.
     */
    List<OrderItem> findByIdIn(List<String> ids);

    /**
     * Single-result finder, so more than one item for the same order and SKU makes the call throw.
     */
    OrderItem findByOrderIdAndSku(String id, String skuId);
}
