/*
 * Checks two value rules of the model classes without a database. fastjson writes the date fields
 * as second-precision text and reads them back to equal Dates. Corder and Porder equality goes by
 * id alone, and two null ids count as equal.
 */
package cart.model;

import static cart.CartExample.date;
import static java.util.Arrays.asList;
import static org.assertj.core.api.Assertions.assertThat;

import cart.model.jdorder.Corder;
import cart.model.jdorder.Porder;
import cart.model.order.OrderMainExt;
import cart.model.order.SubOrder;

import com.alibaba.fastjson.JSON;

import java.util.HashSet;

import org.junit.Test;

public class ModelValuesTest {

	@Test
	public void writesAndReadsJsonDatesAsSeconds() throws Exception {
		OrderMainExt ext = new OrderMainExt();
		ext.setCreateTimeUpBound(date("2026-12-01 08:30:05"));
		SubOrder sub = new SubOrder();
		sub.setConfirmBalanceDate(date("2026-12-05 18:00:00"));

		// Null fields are left out, so only the one set date appears, with no milliseconds.
		assertThat(JSON.toJSONString(ext)).isEqualTo("{\"createTimeUpBound\":\"2026-12-01 08:30:05\"}");
		assertThat(JSON.parseObject(JSON.toJSONString(ext), OrderMainExt.class).getCreateTimeUpBound()).isEqualTo(ext.getCreateTimeUpBound());
		// Checked with contains, so any other SubOrder fields in the output do not matter.
		assertThat(JSON.toJSONString(sub)).contains("\"confirmBalanceDate\":\"2026-12-05 18:00:00\"");
		assertThat(JSON.parseObject(JSON.toJSONString(sub), SubOrder.class).getConfirmBalanceDate()).isEqualTo(sub.getConfirmBalanceDate());
	}

	@Test
	public void jdOrdersAreEqualByIdNullIdsIncluded() {
		// Both fresh Corders have null ids and so compare equal.
		Corder c1 = new Corder(), c2 = new Corder();
		assertThat(c1).isEqualTo(c2);
		c1.setId("C1");
		assertThat(c1).isNotEqualTo(c2);
		c2.setId("C1");
		// Once the ids match, a differing freight does not affect equality or the hash.
		c2.setFreight(5);
		assertThat(new HashSet<>(asList(c1, c2))).hasSize(1);

		Porder p1 = new Porder(), p2 = new Porder();
		assertThat(p1).isEqualTo(p2);
		p2.setId("P2");
		assertThat(p1).isNotEqualTo(p2);
		p1.setId("P1");
		// P1 and P2 differ, so the set keeps both.
		assertThat(new HashSet<>(asList(p1, p2))).hasSize(2);
		// Changing p1's id to P2 makes it equal to p2, so a new set keeps one.
		p1.setId("P2");
		assertThat(new HashSet<>(asList(p1, p2))).hasSize(1);
	}
}
