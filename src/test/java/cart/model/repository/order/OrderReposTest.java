/*
 * Tests the order repositories against four orders saved before each test. NO-1 is m1, status 2,
 * Dec 1, with SUB-1 of two items. NO-2 is m2, status 1, Dec 2, with SUB-2 of one item. NO-3 is m1,
 * status 3, Nov 15. NO-4 is m1, status 2, Dec 3, and soft-deleted. Saved instances stay managed in
 * the test transaction, so isSameAs checks that finders return them. After bulk updates the
 * context is cleared before the rows are re-read.
 */
package cart.model.repository.order;

import static cart.CartExample.date;
import static cart.CartExample.subOrder;
import static java.util.Arrays.asList;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import cart.CartExample;
import cart.model.order.OrderItem;
import cart.model.order.OrderMain;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.boot.test.autoconfigure.orm.jpa.TestEntityManager;
import org.springframework.data.domain.PageRequest;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@DataJpaTest(showSql = false)
@AutoConfigureTestDatabase(replace = AutoConfigureTestDatabase.Replace.NONE)
public class OrderReposTest {
	/**
	 * A page of 10 is larger than the four saved orders, so paging never cuts a result.
	 */
	static final PageRequest PAGE = new PageRequest(0, 10);
	@Autowired OrderRepos orders;
	@Autowired OrderItemRepos orderItems;
	@Autowired SubOrderItemRepos subOrderItems;
	@Autowired OrderMainAttrRepos orderAttrs;
	@Autowired OrderMainCouponRepos orderCoupons;
	@Autowired TestEntityManager entityManager;
	@Autowired CartExample example;
	/**
	 * Set anew before each test; the rollback after each test removes the rows behind them.
	 */
	OrderMain paid, unpaid, november, deleted;

	@Before
	public void saveOrders() throws Exception {
		paid = example.order("NO-1", "m1", "2", "12-01", subOrder("SUB-1", 2));
		unpaid = example.order("NO-2", "m2", "1", "12-02", subOrder("SUB-2", 1));
		november = example.order("NO-3", "m1", "3", "11-15");
		deleted = example.order("NO-4", "m1", "2", "12-03");
		deleted.setIsDelete(true);
		// Writes NO-4's delete flag and the pending inserts before any test's query runs.
		entityManager.flush();
	}

	@Test
	public void looksUpOrdersAndSingleColumns() {
		assertThat(orders.findById(paid.getId())).isSameAs(paid);
		assertThat(orders.findByOrderNo("NO-2")).isSameAs(unpaid);
		assertThat(orders.findByMemberIdAndId("m1", paid.getId())).isSameAs(paid);
		// The right id with the wrong member gives null.
		assertThat(orders.findByMemberIdAndId("m2", paid.getId())).isNull();
		assertThat(orders.findByThirdOrderNoAndStoreId("JD-NO-2", "s-m2")).isSameAs(unpaid);
		// JD-NO-2 belongs to store s-m2, so pairing it with s-m1 finds nothing.
		assertThat(orders.findByThirdOrderNoAndStoreId("JD-NO-2", "s-m1")).isNull();
		assertThat(orders.findOrderNoById(unpaid.getId())).isEqualTo("NO-2");
		assertThat(orders.findStatusByOrderNo("NO-1")).isEqualTo("2");
		// Single-column finders return the bare value rather than the entity.
		assertThat(orders.findIdByOrderNo("NO-3")).isEqualTo(november.getId());
	}

	@Test
	public void searchListsKeepToTheirStatusesWindowAndLiveOrders() throws Exception {
		// Dec 1 to Jan 1 with statuses 1 and 2 matches NO-1 and NO-2. NO-3 is from November with
		// status 3, and NO-4 is deleted.
		assertThat(orders.findByOrganizationIdAndDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndIsDelete(
				"org1", date("2026-12-01 00:00:00"), date("2027-01-01 00:00:00"), asList("1", "2"), false, PAGE))
				.containsOnly(paid, unpaid);
		// to_date windows: the paid statuses only, and the list that also takes status 1
		assertThat(orders.findByCreatTimeBetween("2026-12-01 00:00:00", "2026-12-31 23:59:59", "org1", PAGE))
				.containsOnly(paid);
		// Widening the window to November adds NO-3 with status 3, while NO-2 with status 1 stays
		// out.
		assertThat(orders.findByCreatTimeBetween("2026-11-01 00:00:00", "2026-12-31 23:59:59", "org1", PAGE))
				.containsOnly(paid, november);
		// Dec 1 to Dec 3 23:59:59, store type JD, org1: NO-4 falls inside the window but is
		// deleted.
		assertThat(orders.findByBetweenCreatTimeAndStatusAndStoreTypeAndOrganizationId("2026-12-01 00:00:00",
				"2026-12-03 23:59:59", "JD", "org1")).containsOnly(paid, unpaid);
		// SMS 待发: 未标记或标记为0, 仍守日期、状态和删除条件
		unpaid.setSendSms("1");
		// NO-2 is now marked 1, NO-3 has status 3 and NO-4 is deleted, which leaves NO-1, whose
		// mark was never set.
		assertThat(orders.findByDateCreatedLessThanAndStatusInAndAndSendSmsAndIsDeleteOrSendSmsIsNull(
				date("2026-12-04 00:00:00"), asList("1", "2"), "0", false)).containsOnly(paid);
	}

	@Test
	public void statusUpdatesTouchOnlyTheNamedOrderAndBumpTheVersion() {
		// Each bulk update names one order and so changes one row.
		assertThat(orders.updateStatusByOrderNo("3", "NO-1")).isEqualTo(1);
		assertThat(orders.updateStatusAndOrderConfirmedTimeById(unpaid.getId(), new Date(), "4", new Date())).isEqualTo(1);
		// Clears the context so the re-read shows database values rather than the stale managed
		// instances.
		entityManager.clear();

		// Only the update by id raised the version, from 0 to 1. NO-1 got status 3 through the
		// order-number update with its version still 0, and NO-3 was never touched.
		assertThat(orders.findByOrderNoIn(asList("NO-1", "NO-2", "NO-3"))).extracting("status", "version")
				.containsOnly(tuple("3", 0L), tuple("4", 1L), tuple("3", 0L));
		assertThat(orders.findById(unpaid.getId()).getOrderConfirmedTime()).isNotNull();
	}

	@Test
	public void countsAMembersOrdersByStatusAndReviewFlag() {
		// Marks NO-3 as reviewed; m1's NO-4 is deleted, so it never counts.
		november.setHaveReview(true);
		// Unreviewed orders in status 2 or 3: NO-1 only.
		assertThat(orders.countByMemberIdAndStatusInAndIsDeleteAndHaveReview("m1", asList("2", "3"), false, false)).isEqualTo(1);
		// Reviewed orders: NO-3 only.
		assertThat(orders.countByMemberIdAndStatusInAndIsDeleteAndHaveReview("m1", asList("2", "3"), false, true)).isEqualTo(1);
		// m1 has no order in status 1.
		assertThat(orders.countByMemberIdAndStatusInAndIsDeleteAndHaveReview("m1", asList("1"), false, false)).isZero();
	}

	@Test
	public void findsTheOrderOfASubOrderOnlyUnderItsOwnStore() {
		assertThat(orders.findOrderBySubOrderNo("SUB-2")).isSameAs(unpaid);
		// s-m1 is the store the helper gave NO-1.
		assertThat(orders.findOrderBySubOrderNoAndProviderId("SUB-1", "s-m1")).isSameAs(paid);
		// SUB-1 under another store finds nothing.
		assertThat(orders.findOrderBySubOrderNoAndProviderId("SUB-1", "s-m2")).isNull();
		// SUB-1 was built with two items, and both were saved along with the order.
		assertThat(subOrderItems.findBySubOrderId(paid.getSubOrders().get(0).getId())).hasSize(2);
	}

	@Test
	public void findsItemsAndSideRecordsOfOneOrder() {
		OrderItem discussed = example.orderItem(paid, "sku1", true);
		OrderItem notDiscussed = example.orderItem(paid, "sku2", false);
		OrderItem neverAsked = example.orderItem(paid, "sku3", null);
		// NO-2's item shares the SKU sku2, so the SKU lookup must also keep to NO-1's id.
		example.orderItem(unpaid, "sku2", null);
		example.saveAttributeAndCoupon(paid, unpaid);

		assertThat(orderItems.findByOrderId(paid.getId())).containsOnly(discussed, notDiscussed, neverAsked);
		assertThat(orderItems.findByOrderIdAndSku(paid.getId(), "sku2")).isSameAs(notDiscussed);
		// Expects NO-1's false and null items, and not the one marked true.
		assertThat(orderItems.findByOrderIdAndIsDiscussOrIsDiscussIsNull(paid.getId(), false)).containsOnly(notDiscussed, neverAsked);
		// The attribute went to NO-1 and the coupon to NO-2, so each lookup for the other order is
		// empty.
		assertThat(orderAttrs.findByOrderId(paid.getId())).hasSize(1);
		assertThat(orderAttrs.findByOrder(unpaid)).isEmpty();
		assertThat(orderCoupons.findByOrderId(unpaid.getId())).hasSize(1);
		assertThat(orderCoupons.findByOrderId(paid.getId())).isEmpty();
	}
}
