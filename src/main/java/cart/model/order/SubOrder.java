/*
 * JPA entity for one sub-order of an OrderMain, indexed on order_id. It keeps the external
 * sub-order number, status strings from several external calls, freight and cost totals in yuan, a
 * logistics number and the balance confirmation date, and cascades all operations to its
 * SubOrderItem lines.
 */
package cart.model.order;

import cart.model.base.BaseDomain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 子订单对象
 */
@Entity
@Table(indexes = @Index(name = "idx_sub_order_orderid", columnList = "order_id"))
public class SubOrder extends BaseDomain implements Serializable {

    /**
     * Values stored in jdstatus; per the field's note, the waiting value "3" means the request is
     * queued and creating the external sub-order has to be called again.
     */
    public static final String JD_STATUS_SUCCESS="1";
    public static final String JD_STATUS_WAIT="3";
    public static final String JD_STATUS_FAIL="2";

    /**
     * 推送成功
     */
    public static final String TRD_SP_NEW_CREATE="0";

    /**
     * 已放货
     */
    public static final String TRD_SP_HAS_BEEN_PUT="1";

    /**
     * 拒收
     */
    public static final String TRD_SP_REFUSE="2";

    /**
     * 退货
     */
    public static final String TRD_SP_RETURN="3";

	/**
	 * The id is a uuid2 string generated by Hibernate on persist, 36 characters with hyphens, so
	 * it is null until the entity is saved.
	 */
	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	@Column(length = 36)
	protected String id;

    /**
	 * 订单
	 */
    @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "order_id", foreignKey = @ForeignKey(name = "fk_suborder_order"))
	private OrderMain order;

	/**
	 * 商品清单 1到多关联子订单
	 */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "subOrder", fetch = FetchType.LAZY)
	private List<SubOrderItem> subOrderItems;

    /**
     * 子订单号, 京东返回的, 用于向京东询问子订单状态时使用.
     */
    private String subOrderNo;

    /**
	 * 京东返回订单状态:  推送结果为{"code":3,"message":"排队处理中"},需要再次掉接口创建京东子订单.
	 */
	private String jdstatus;

    /**
	 * 运费. (单位:元)
	 */
    @Column(scale = 2)
	private BigDecimal freight;

    /**
	 * 商品成本总价=各个商品成本价之和. (单位:元)
	 */
    @Column(scale = 2)
	private BigDecimal sumCostPrice;
    
    /**
     * 推送接口返回状态,成功为SUCCESS
     */
    private String trdSpState;
    
    /**
     * 结算接口返回状态
     */
    private String trdOrderState;
    
    /**
     * 流水号接口返回状态
     */
    private String trdSubmitState;

    /**
     * Stored as a plain string column with no length or format check here.
     */
    private String logisticsNo;

    /**
	 * 子订单确认收货日期（也就是京东确认余额的日期）
	 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date confirmBalanceDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The parent order is loaded lazily, so reading its fields outside an open persistence session
     * can fail.
     */
    public OrderMain getOrder() {
		return order;
	}

	public void setOrder(OrderMain order) {
		this.order = order;
	}

	/**
	 * The items are mapped by SubOrderItem.subOrder, so each item must point back to this
	 * sub-order for its foreign key to be written. Because of CascadeType.ALL, saving or deleting
	 * this entity also saves or deletes the items.
	 */
	public List<SubOrderItem> getSubOrderItems() {
		return subOrderItems;
	}

	public void setSubOrderItems(List<SubOrderItem> subOrderItems) {
		this.subOrderItems = subOrderItems;
	}

	public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public String getJdstatus() {
		return jdstatus;
	}

	public void setJdstatus(String jdstatus) {
		this.jdstatus = jdstatus;
	}

	/**
	 * Freight is kept as BigDecimal with scale 2, in yuan, unlike the double totals in the jdorder
	 * classes.
	 */
	public BigDecimal getFreight() {
		return freight;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public BigDecimal getSumCostPrice() {
		return sumCostPrice;
	}

	public void setSumCostPrice(BigDecimal sumCostPrice) {
		this.sumCostPrice = sumCostPrice;
	}

    public String getTrdSpState() {
		return trdSpState;
	}

	public void setTrdSpState(String trdSpState) {
		this.trdSpState = trdSpState;
	}

	public String getTrdOrderState() {
		return trdOrderState;
	}

	public void setTrdOrderState(String trdOrderState) {
		this.trdOrderState = trdOrderState;
	}

	public String getTrdSubmitState() {
		return trdSubmitState;
	}

	public void setTrdSubmitState(String trdSubmitState) {
		this.trdSubmitState = trdSubmitState;
	}

	/**
	 * fastjson writes this date as "yyyy-MM-dd HH:mm:ss".
	 */
	public Date getConfirmBalanceDate() {
		return confirmBalanceDate;
	}

	public void setConfirmBalanceDate(Date confirmBalanceDate) {
		this.confirmBalanceDate = confirmBalanceDate;
	}

	public String getLogisticsNo() {
		return logisticsNo;
	}

	public void setLogisticsNo(String logisticsNo) {
		this.logisticsNo = logisticsNo;
	}

}
