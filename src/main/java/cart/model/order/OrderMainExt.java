/*
 * Holds a lower and an upper bound on order creation time, for use as filter criteria alongside
 * order queries; fastjson reads and writes both as "yyyy-MM-dd HH:mm:ss" strings.
 */
package cart.model.order;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class OrderMainExt {

	/**
	 * 订单创建时间下限
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date createTimeLowerBound;

	/**
	 * 订单创建时间上限
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date createTimeUpBound;

	/**
	 * Either bound may be null.
	 */
	public Date getCreateTimeLowerBound() {
		return createTimeLowerBound;
	}

	public void setCreateTimeLowerBound(Date createTimeLowerBound) {
		this.createTimeLowerBound = createTimeLowerBound;
	}

	public Date getCreateTimeUpBound() {
		return createTimeUpBound;
	}

	public void setCreateTimeUpBound(Date createTimeUpBound) {
		this.createTimeUpBound = createTimeUpBound;
	}
}
