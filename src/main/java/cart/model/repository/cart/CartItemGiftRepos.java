/*
 * Spring Data JPA repository for CartItemGift entities keyed by String ids.
 */
package cart.model.repository.cart;

import cart.model.cart.CartItemGift;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CartItemGiftRepos extends JpaRepository<CartItemGift, String> {
}
