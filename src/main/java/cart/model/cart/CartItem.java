/*
 * JPA entity for one cart entry, holding only its generated UUID key and a many-to-one link to the
 * Cart it belongs to; Lombok adds getters and setters only.
 */
package cart.model.cart;

import cart.model.base.BaseDomain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

/**
 * 购物车商品
 */
@SuppressWarnings("serial")
@Getter
@Setter
@Entity
public class CartItem extends BaseDomain implements Serializable {

	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	@Column(length = 36)
	private String id;

	/**
	 * The cart_id foreign key lives in this table, and LAZY fetch loads the Cart on first access,
	 * which needs an open persistence session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "cart_id")
	private Cart cart;
}
