/*
 * Serializable data holder for an order record from the external order service: id, external order
 * id, freight, price totals and its SKU lines, with a link to the parent JdOrder. As in Corder,
 * equality and hashing depend only on id.
 */
package cart.model.jdorder;

import java.io.Serializable;
import java.util.List;

public class Porder implements Serializable{
	private String id;//订单ID
	private JdOrder jdOrder;//总订单到子订单的多对一映射,在子订单中连接总订单
	private String jdorderid;
	private int freight;//运费（单位为分）
	private double orderprice;//订单总金额(含税运费)
	private double ordernakedprice;//订单总金额（不含税运费）
	private List<PSku> sku;//子订单包含的sku信息，一个子订单可能包含多个sku
	private double ordertaxprice;//总税额
	
	
	/**
	 * Only id is compared, so two records with the same id are equal even if their prices differ;
	 * two null ids also count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		Porder porder = (Porder) o;
		return id != null ? id.equals(porder.id) : porder.id == null;
	} 
	
	@Override
	public int hashCode(){
		// A null id gives 0, matching equals, which treats all null-id records as equal.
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
	public JdOrder getJdOrder() {
		return jdOrder;
	}
	public void setJdOrder(JdOrder jdOrder) {
		this.jdOrder = jdOrder;
	}
	public void setFreight(int freight) {
		this.freight = freight;
	}

	public int getFreight() {
		return freight;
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
	public void setSku(List<PSku> sku) {
		this.sku = sku;
	}
	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<PSku> getSku() {
		return sku;
	}
	public void setOrdertaxprice(double ordertaxprice) {
		this.ordertaxprice = ordertaxprice;
	}
	public double getOrdertaxprice() {
		return ordertaxprice;
	}
	/**
	 * Prints every field except jdOrder.
	 */
	@Override
	public String toString() {
		return "Porder [id=" + id + ", jdorderid=" + jdorderid + ", freight=" + freight + ", orderprice=" + orderprice
				+ ", ordernakedprice=" + ordernakedprice + ", sku=" + sku + ", ordertaxprice=" + ordertaxprice + "]";
	}
	
}
