/*
 * JPA entity for a marketing record attached to an order; many such rows can reference one
 * OrderMain.
 */
package cart.model.order;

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
 * 订单营销
 */
@SuppressWarnings("serial")
@Getter
@Setter
@Entity
public class OrderMainCoupon extends BaseDomain implements Serializable {

	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	@Column(length = 36)
	private String id;

	/**
	 * The order_id foreign key lives here, and OrderMain keeps no collection of these rows, so
	 * they are reached only by querying this side; LAZY fetch loads the order on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "order_id")
	private OrderMain order;
}
