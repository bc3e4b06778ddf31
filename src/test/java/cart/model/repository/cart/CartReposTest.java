/*
 * Checks the cart and cart item finders against three items: one live and one soft-deleted in u1's
 * cart, and one live in u2's. Each query therefore shows whether it filters by cart and by delete
 * flag.
 */
package cart.model.repository.cart;

import static org.assertj.core.api.Assertions.assertThat;

import cart.CartExample;
import cart.model.cart.Cart;
import cart.model.cart.CartItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@DataJpaTest(showSql = false)
@AutoConfigureTestDatabase(replace = AutoConfigureTestDatabase.Replace.NONE)
public class CartReposTest {
	@Autowired CartRepos carts;
	@Autowired CartItemRepos cartItems;
	/**
	 * Its helpers join the test transaction, so the carts they save vanish with the rollback.
	 */
	@Autowired CartExample example;

	@Test
	public void findsAUsersCartAndItsItemsLeavingDeletedOnesOut() {
		Cart cart = example.cart("u1");
		Cart other = example.cart("u2");
		CartItem live = example.cartItem(cart, false);
		CartItem deleted = example.cartItem(cart, true);
		CartItem othersItem = example.cartItem(other, false);

		// Within the test transaction, the finder hands back the managed instance saved above.
		assertThat(carts.findByUserId("u1")).isEqualTo(cart);
		// Looks up u2's cart by id to show that lookup is not tied to u1.
		assertThat(carts.findById(other.getId()).getUserId()).isEqualTo("u2");
		assertThat(carts.countByUserId("u1")).isEqualTo(1);
		assertThat(cartItems.findByCartIdAndIsDelete(cart.getId(), false)).containsExactly(live);
		assertThat(cartItems.findByCartIdAndIsDelete(cart.getId(), true)).containsExactly(deleted);
		// containsOnly is used because the result order is not fixed; the deleted item is included
		// here.
		assertThat(cartItems.findByCartId(cart.getId())).containsOnly(live, deleted);
		assertThat(cartItems.countByCartAndIsDelete(cart, false)).isEqualTo(1);
		// Ids from two carts are both found, so findByIdIn does not filter by cart.
		assertThat(cartItems.findByIdIn(new String[] { live.getId(), othersItem.getId() })).containsOnly(live, othersItem);
	}
}
