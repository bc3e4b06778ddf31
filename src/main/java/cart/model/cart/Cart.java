/*
 * JPA entity for a shopping cart that records only its owner's user ID; Lombok's equals and
 * hashCode compare just this class's fields, not BaseDomain's.
 */
package cart.model.cart;

import cart.model.base.BaseDomain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.GenericGenerator;

/**
 * 购物车
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
public class Cart extends BaseDomain implements Serializable {

	/**
	 * Hibernate assigns a 36-character uuid2 string when the entity is persisted.
	 */
	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	@Column(length = 36)
	private String id;
	/**
	 * 用户ID
	 */
	private String userId;
}
