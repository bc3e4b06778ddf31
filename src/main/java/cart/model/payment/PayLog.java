/*
 * JPA entity for a payment log entry tying a payer trade number to an order number as plain
 * strings.
 */
package cart.model.payment;

import cart.model.base.BaseDomain;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付流水
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
public class PayLog extends BaseDomain implements Serializable {

	/**
	 * Integer key from the provider's default generation strategy, unlike the UUID-keyed entities.
	 */
	@Id
	@GeneratedValue
	private Integer id;
	/**
	 * 支付流水号
	 */
	private String payerTradeNo;
	/**
	 * 订单号
	 */
	private String orderNo;
	private String status;
	/**
	 * 流水状态（成功，失败等）
	 */
	private String pstatus;
}
