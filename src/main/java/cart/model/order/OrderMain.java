/*
 * JPA entity for a top-level order that owns its sub-orders and carries buyer, organization,
 * store, payment, address and status data plus review, delivery, billing and timestamp fields.
 * SubOrder rows point back through their order field, which holds the foreign key, and cascade ALL
 * makes persist, merge and remove on this order apply to the sub-orders in its list. The
 * orderPrice column declares scale 2, matching amounts in yuan with two decimal places.
 */
package cart.model.order;

import cart.model.base.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

/**
 * 订单(总订单)对象
 */
@SuppressWarnings("serial")
@Getter
@Setter
@Entity
public class OrderMain extends BaseDomain implements Serializable {

	/**
	 * Same key scheme as the other entities: a 36-character uuid2 string assigned on persist.
	 */
	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	@Column(length = 36)
	private String id;

	/**
	 * 子订单 1到多关联订单
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "order", fetch = FetchType.LAZY)
	private List<SubOrder> subOrders;

	/**
	 * 订单号
	 */
	private String orderNo;

	/**
	 * 第三方(京东等)订单号
	 */
	private String thirdOrderNo;

	/**
	 * 下单用户ID
	 */
	private String memberId;

	/**
	 * 机构ID
	 */
	private String organizationId;

	/**
	 * 企业(客户)ID
	 */
	private String companyId;

	/**
	 * 店铺(厂家)ID, 类型和编码
	 */
	private String storeId;
	private String storeType;
	private String storeCode;

	private String orderType;

	/**
	 * 订单状态
	 */
	private String status;

	/**
	 * 第三方推送状态
	 */
	private String trdSpStatus;

	/**
	 * 支付方式, 支付流水号
	 */
	private String payMethod;
	/**
	 * Payment serial number; PayLog entries refer to orders only through a plain orderNo string,
	 * not a foreign key.
	 */
	private String paymentId;

	/**
	 * 订单金额. (单位:元)
	 */
	@Column(scale = 2)
	private BigDecimal orderPrice;

	private String invoiceId;

	/**
	 * 收货地址ID
	 */
	private String addressId;

	private String requestId;

	/**
	 * 短信发送标记
	 */
	private String sendSms;

	/**
	 * 是否全部发货
	 */
	private Boolean isDeliver;

	/**
	 * 是否已评价
	 */
	private Boolean haveReview;

	/**
	 * 是否已生成账单
	 */
	private Boolean billsCreated;

	/**
	 * 下单时间
	 */
	private Date createTime;

	/**
	 * 确认收货时间
	 */
	private Date shippingComfirmTime;

	/**
	 * 订单确认时间
	 */
	private Date orderConfirmedTime;

	/**
	 * 首次审核时间, 审核结束时间
	 */
	private Date firstAuditTime;
	private Date auditEndTime;
}
