/*
 * Spring Data JPA repository that reads CartItem rows by id, by id list or by owning cart, and
 * counts live or deleted items in a cart.
 */
package cart.model.repository.cart;

import cart.model.cart.Cart;
import cart.model.cart.CartItem;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CartItemRepos extends JpaRepository<CartItem, String> {

    CartItem findById(String id);

    List<CartItem> findByIdIn(String[] ids);

    /**
     * Matches isDelete exactly, so only items whose flag equals the given value are returned.
     */
    List<CartItem> findByCartIdAndIsDelete(String id, Boolean isDelete);


    List<CartItem> findByCartId(String cartId);

    /**
     * 按删除标记统计购物车中的商品数
     * @param cart
     * @param isDelete
     * @return
     */
    Integer countByCartAndIsDelete(Cart cart, boolean isDelete);
}
