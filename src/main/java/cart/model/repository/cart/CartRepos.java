package cart.model.repository.cart;

import cart.model.cart.Cart;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 购物车管理Repository
 *
 */
public interface CartRepos extends JpaRepository<Cart, String> {

	/**
	 * 根据用户的Id得到购物车信息
	 * @param userId
	 * @return
	 */
	Cart findByUserId(String userId);

	/**
	 * Returns null when no cart has this id; findByUserId looks carts up per user.
	 */
	Cart findById(String id);

	/**
	 * 根据用户ID统计购物车数量
	 * @param userId
	 * @return
	 */
	Integer countByUserId(String userId);
}
