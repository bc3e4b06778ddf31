/*
 * Serializable data holder for one sub-order as reported by the external order service: ids,
 * status codes, freight, price totals and its SKU lines, plus a link back to the parent JdOrder.
 * Identity rests on id alone, so equals and hashCode stay consistent when it sits in hash-based
 * collections.
 */
package cart.model.jdorder;

import java.io.Serializable;
import java.util.List;

public class Corder implements Serializable {
	/**
	 * Matches the submitstate value 1 described below, so callers can compare getSubmitstate()
	 * against this instead of a bare 1.
	 */
	public static final int SUBMITSTATE_PAY=1;
	private String id;//订单ID ,
	private JdOrder jdOrder;//总订单到子订单的多对一映射,在子订单中连接总订单
	private String porder;//采购单ID ,
	private int orderstate;//订单状态
	private String jdorderid;//京东订单ID ,
	private int freight;//运费（单位为分）
	private int state;//订单揽件状态：0，未揽件；1，揽件中；2，揽件完成
	private int submitstate;//订单支付状态 1：支付成功, 2:支付失败, 3:等待付款
	/**
	 * Prices are doubles, so totals built by adding them may carry binary rounding error; freight,
	 * by contrast, is a whole number of cents.
	 */
	private double orderprice;//订单总金额(含税运费)
	private double ordernakedprice;//订单总金额（不含税运费）
	private int type;//订单类型
	private List<CSku> sku;//子订单包含的sku信息，一个子订单可能包含多个sku
	private double ordertaxprice;//总税额
	public JdOrder getJdOrder() {
		return jdOrder;
	}
	public void setJdOrder(JdOrder jdOrder) {
		this.jdOrder = jdOrder;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		Corder corder = (Corder) o;
		return id != null ? id.equals(corder.id) : corder.id == null;
	}
	@Override
	public int hashCode() {
		// Uses the same single field as equals; a null id hashes to 0.
		return id != null ? id.hashCode():0;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getJdorderid() {
		return jdorderid;
	}
	public void setJdorderid(String jdorderid) {
		this.jdorderid = jdorderid;
	}
	public String getPorder() {
		return porder;
	}
	public void setPorder(String porder) {
		this.porder = porder;
	}
	public void setOrderstate(int orderstate) {
		this.orderstate = orderstate;
	}

	public int getOrderstate() {
		return orderstate;
	}

	public void setFreight(int freight) {
		this.freight = freight;
	}

	public int getFreight() {
		return freight;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}

	public void setSubmitstate(int submitstate) {
		this.submitstate = submitstate;
	}

	public int getSubmitstate() {
		return submitstate;
	}

	public void setOrderprice(double orderprice) {
		this.orderprice = orderprice;
	}

	public double getOrderprice() {
		return orderprice;
	}

	public void setOrdernakedprice(double ordernakedprice) {
		this.ordernakedprice = ordernakedprice;
	}

	public double getOrdernakedprice() {
		return ordernakedprice;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
	/**
	 * Returns the live list held by this object, so changes made by the caller show up here.
	 */
	public List<CSku> getSku() {
		return sku;
	}
	public void setSku(List<CSku> sku) {
		this.sku = sku;
	}
	public void setOrdertaxprice(double ordertaxprice) {
		this.ordertaxprice = ordertaxprice;
	}
	public double getOrdertaxprice() {
		return ordertaxprice;
	}
	/**
	 * The parent jdOrder is left out of the text, while the sku list is printed through each
	 * element's own toString.
	 */
	@Override
	public String toString() {
		return "Corder [id=" + id + ", porder=" + porder + ", orderstate=" + orderstate + ", jdorderid=" + jdorderid
				+ ", freight=" + freight + ", state=" + state + ", submitstate=" + submitstate + ", orderprice="
				+ orderprice + ", ordernakedprice=" + ordernakedprice + ", type=" + type + ", sku=" + sku
				+ ", ordertaxprice=" + ordertaxprice + "]";
	}
	

}
