/*
 * Builds a small data set through the repositories and prints what each lookup, count and update
 * returns, numbered by step. main starts the Spring context, takes this class from it as a bean so
 * its repository fields are filled, calls run() and closes the context even if a step throws. The
 * record-making helpers are public so the repository tests can call them on the injected bean.
 * They always use the same derived values: organization org1, store "s-" plus the member id, third
 * order number "JD-" plus the order number, address "addr-" plus the member id. The steps of run()
 * build on one another; for example, step 5 counts statuses that step 4 has just changed.
 */
package cart;

import cart.model.cart.Cart;
import cart.model.cart.CartItem;
import cart.model.jdorder.Corder;
import cart.model.jdorder.Porder;
import cart.model.mallStatus.MallStatusMachine;
import cart.model.order.OrderItem;
import cart.model.order.OrderMain;
import cart.model.order.OrderMainAttr;
import cart.model.order.OrderMainCoupon;
import cart.model.order.OrderMainExt;
import cart.model.order.SubOrder;
import cart.model.order.SubOrderItem;
import cart.model.payment.PayLog;
import cart.model.payment.PaymentConfig;
import cart.model.quota.Quota;
import cart.model.repository.cart.CartItemRepos;
import cart.model.repository.cart.CartRepos;
import cart.model.repository.mallStatus.MallStatusMachineRepos;
import cart.model.repository.order.OrderItemRepos;
import cart.model.repository.order.OrderMainAttrRepos;
import cart.model.repository.order.OrderMainCouponRepos;
import cart.model.repository.order.OrderRepos;
import cart.model.repository.order.SubOrderItemRepos;
import cart.model.repository.payment.PayLogRepos;
import cart.model.repository.payment.PaymentConfigRepos;
import cart.model.repository.quota.QuotaRepo;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.domain.PageRequest;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Example caller of the data layer: a Spring application that has the repositories injected,
 * saves a few records of its own and prints what each repository call gives back. The tests use it as their configuration.
 */
@SpringBootApplication
public class CartExample {
	@Autowired CartRepos carts;
	@Autowired CartItemRepos cartItems;
	@Autowired OrderRepos orders;
	@Autowired SubOrderItemRepos subOrderItems;
	@Autowired OrderItemRepos orderItems;
	@Autowired OrderMainAttrRepos orderAttrs;
	@Autowired OrderMainCouponRepos orderCoupons;
	@Autowired PayLogRepos payLogs;
	@Autowired PaymentConfigRepos paymentConfigs;
	@Autowired QuotaRepo quotas;
	@Autowired MallStatusMachineRepos statusMachines;
	/**
	 * Used only in step 8, to run the pay-log update inside a transaction opened here.
	 */
	@Autowired PlatformTransactionManager transactionManager;

	public static void main(String[] args) throws Exception {
		ConfigurableApplicationContext context = SpringApplication.run(CartExample.class, args);
		try {
			// Taking the bean from the context, rather than calling new, gives an instance whose
			// repository fields are filled.
			context.getBean(CartExample.class).run();
		} finally {
			// Closing in finally shuts the context and its data source down even when run() fails
			// partway.
			context.close();
		}
	}

	/**
	 * Parses second-precision text in the JVM's default time zone, so the result always has zero
	 * milliseconds. A new SimpleDateFormat is made per call because instances are not thread-safe.
	 * Text with no time part, such as "2026-12-01", throws ParseException.
	 */
	public static Date date(String text) throws ParseException {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
	}

	/**
	 * Maps each element to a string and keeps the list order, so printouts and assertions can
	 * compare plain lists such as [alipay, wechat].
	 */
	public static <T> List<String> map(List<T> list, Function<T, String> field) {
		return list.stream().map(field).collect(Collectors.toList());
	}

	// 调用方自己的记录, 测试也用它们

	public Cart cart(String userId) {
		// The caller gets back the instance that save returns, which is the one Spring Data says
		// to keep using.
		Cart cart = new Cart();
		cart.setUserId(userId);
		return carts.save(cart);
	}

	/**
	 * deleted sets the inherited soft-delete flag, so one cart can hold both live and deleted
	 * items.
	 */
	public CartItem cartItem(Cart cart, boolean deleted) {
		CartItem item = new CartItem();
		item.setCart(cart);
		item.setIsDelete(deleted);
		return cartItems.save(item);
	}

	/** 机构org1, 店铺s-用户, 2026年某天中午下单; 子订单随订单级联保存 */
	public OrderMain order(String orderNo, String memberId, String status, String day, SubOrder... subOrders) throws ParseException {
		OrderMain order = new OrderMain();
		order.setOrderNo(orderNo);
		order.setMemberId(memberId);
		order.setStatus(status);
		order.setOrganizationId("org1");
		order.setStoreId("s-" + memberId);
		order.setStoreType("JD");
		order.setThirdOrderNo("JD-" + orderNo);
		order.setAddressId("addr-" + memberId);
		order.setHaveReview(false);
		// day is month and day; for example, "12-01" gives 2026-12-01 12:00:00.
		order.setCreateTime(date("2026-" + day + " 12:00:00"));
		// dateCreated is copied from createTime so that searches on either column see the same
		// moment.
		order.setDateCreated(order.getCreateTime());
		// Each sub-order gets its back-reference before the save, so the saved sub-order points at
		// this order.
		for (SubOrder sub : subOrders) {
			sub.setOrder(order);
		}
		// Arrays.asList is fixed-size, so adding a sub-order to this list later throws
		// UnsupportedOperationException. When no sub-orders are passed, the list is empty.
		order.setSubOrders(Arrays.asList(subOrders));
		return orders.save(order);
	}

	/**
	 * Builds a sub-order in memory only; nothing is written until it is passed to order(). With
	 * items = 0 the item list stays empty.
	 */
	public static SubOrder subOrder(String subOrderNo, int items) {
		SubOrder sub = new SubOrder();
		sub.setSubOrderNo(subOrderNo);
		sub.setSubOrderItems(new ArrayList<>());
		for (int i = 0; i < items; i++) {
			SubOrderItem item = new SubOrderItem();
			// Each item points back at the sub-order, so its sub_order_id is filled when it is
			// saved.
			item.setSubOrder(sub);
			sub.getSubOrderItems().add(item);
		}
		return sub;
	}

	/**
	 * discussed may be true, false or null, and the order tests use all three to check the
	 * not-yet-discussed lookup.
	 */
	public OrderItem orderItem(OrderMain order, String sku, Boolean discussed) {
		OrderItem item = new OrderItem();
		item.setOrder(order);
		item.setSku(sku);
		item.setIsDiscuss(discussed);
		return orderItems.save(item);
	}

	/** 订单属性给第一个订单, 营销给第二个 */
	public void saveAttributeAndCoupon(OrderMain attributeOrder, OrderMain couponOrder) {
		// The attribute and the coupon go to different orders, so a lookup that strays to the
		// wrong order would show up as a wrong count.
		OrderMainAttr attr = new OrderMainAttr();
		attr.setOrder(attributeOrder);
		orderAttrs.save(attr);
		OrderMainCoupon coupon = new OrderMainCoupon();
		coupon.setOrder(couponOrder);
		orderCoupons.save(coupon);
	}

	/** T1 for NO-1 with status 1, T2 for NO-2 with status 2 */
	public void savePayLogs() {
		// pstatus is left unset, so the pay-log test can see that an untouched log keeps a null
		// pstatus.
		for (String no : new String[] { "1", "2" }) {
			PayLog log = new PayLog();
			log.setPayerTradeNo("T" + no);
			log.setOrderNo("NO-" + no);
			log.setStatus(no);
			payLogs.save(log);
		}
	}

	/** wechat and alipay, and unionpay deleted */
	public void savePaymentConfigs() {
		for (String code : new String[] { "wechat", "alipay", "unionpay" }) {
			PaymentConfig config = new PaymentConfig();
			config.setCode(code);
			// Only unionpay is soft-deleted, so the live configs sorted by code are alipay,
			// wechat.
			config.setIsDelete(code.equals("unionpay"));
			paymentConfigs.save(config);
		}
	}

	/** category cat1 for companies co1 and co2: 100 each, none used */
	public void saveQuotas() {
		for (String company : new String[] { "co1", "co2" }) {
			Quota quota = new Quota();
			quota.setProductcategoryId("cat1");
			quota.setCompanyId(company);
			// Each company starts with 100 available and 0 used. Per the quota test,
			// setQuotaSumPrice refuses an addition that would take the used sum past 100.
			quota.setCurrentQuota(new BigDecimal("100"));
			quota.setSumQuota(BigDecimal.ZERO);
			quotas.save(quota);
		}
	}

	/** org1 ORDER from status 1: PAY to 2, CANCEL to 9 */
	public void saveStatusMachines() {
		for (String operation : new String[] { "PAY", "CANCEL" }) {
			MallStatusMachine machine = new MallStatusMachine();
			machine.setOrganizationCode("org1");
			machine.setBusinessCode("ORDER");
			machine.setOperationCode(operation);
			machine.setCurrentStatusCode("1");
			// PAY and CANCEL share current status 1 and differ only in operation and next status:
			// 2 versus 9.
			machine.setNextStatusCode(operation.equals("PAY") ? "2" : "9");
			statusMachines.save(machine);
		}
	}

	/**
	 * Steps reuse rows saved by earlier steps, and nothing here rolls back its saves, so the rows
	 * stay in the database after the run.
	 */
	void run() throws Exception {
		// 1. 购物车
		Cart cart = cart("u1");
		Cart other = cart("u2");
		// u1's cart gets one live and one deleted item, and u2's cart gets one live item. The
		// expected numbers are therefore live 1, deleted 1, all 2, live count 1.
		CartItem live = cartItem(cart, false);
		cartItem(cart, true);
		CartItem othersItem = cartItem(other, false);
		// findByIdIn takes ids from two different carts and should give 2, showing that it does
		// not filter by cart.
		System.out.println("1 carts: u1's cart found by user id " + carts.findByUserId("u1").getId().equals(cart.getId())
				+ ", by id " + carts.findById(cart.getId()).getUserId() + ", u1 has " + carts.countByUserId("u1")
				+ "; items live " + cartItems.findByCartIdAndIsDelete(cart.getId(), false).size()
				+ ", deleted " + cartItems.findByCartIdAndIsDelete(cart.getId(), true).size()
				+ ", all " + cartItems.findByCartId(cart.getId()).size()
				+ ", live count " + cartItems.countByCartAndIsDelete(cart, false)
				+ ", by 2 ids " + cartItems.findByIdIn(new String[] { live.getId(), othersItem.getId() }).size());

		// 2. 订单查询
		OrderMain paid = order("NO-1", "m1", "2", "12-01", subOrder("SUB-1", 2));
		// NO-1 is m1, status 2, Dec 1, with two sub-order items; NO-2 is m2, status 1, Dec 2, with
		// one item. The helper derives store s-m2 and third number JD-NO-2, which the lookups
		// below use.
		OrderMain unpaid = order("NO-2", "m2", "1", "12-02", subOrder("SUB-2", 1));
		System.out.println("2 order look-up: by id " + orders.findById(paid.getId()).getOrderNo()
				+ ", by order no " + orders.findByOrderNo("NO-2").getMemberId()
				+ ", by member and id " + orders.findByMemberIdAndId("m1", paid.getId()).getOrderNo()
				+ ", by store and third no " + orders.findByThirdOrderNoAndStoreId("JD-NO-2", "s-m2").getOrderNo()
				+ "; order no " + orders.findOrderNoById(unpaid.getId()) + ", status " + orders.findStatusByOrderNo("NO-1")
				+ ", id found " + paid.getId().equals(orders.findIdByOrderNo("NO-1"))
				+ ", store type " + orders.findStoreTypeByOrderNO("NO-1") + ", address " + orders.findAddressIdByOrderNo("NO-2"));
		// 3. 订单列表
		List<OrderMain> searched = orders.findByOrganizationIdAndDateCreatedGreaterThanAndDateCreatedLessThanAndStatusInAndIsDelete(
				"org1", date("2026-12-01 00:00:00"), date("2026-12-31 00:00:00"), Arrays.asList("1", "2"), false, new PageRequest(0, 10))
				.getContent();
		// This finder takes date strings rather than Dates. Per the order test it returns NO-1
		// alone for December, because NO-2's status 1 is not among the statuses it lists.
		List<OrderMain> paidOrders = orders.findByCreatTimeBetween("2026-12-01 00:00:00", "2026-12-31 23:59:59", "org1",
				new PageRequest(0, 10)).getContent();
		// The first list should hold NO-1 and NO-2, since both were created between Dec 1 and Dec
		// 31 with status 1 or 2.
		System.out.println("3 order search: statuses 1,2 in December " + map(searched, OrderMain::getOrderNo)
				+ "; paid in December " + map(paidOrders, OrderMain::getOrderNo));

		// 4. 订单状态更新
		int byNo = orders.updateStatusByOrderNo("3", "NO-1");
		// After the order-number update above, NO-1 has status 3. This call sets NO-2 to status 2
		// and fills its confirmed time; per the order test, it is the update that raises the
		// version from 0 to 1.
		int byId = orders.updateStatusAndOrderConfirmedTimeById(unpaid.getId(), new Date(), "2", new Date());
		// Re-read by id so the printout can set the stored status and version beside those of the
		// unpaid instance saved earlier.
		OrderMain confirmed = orders.findById(unpaid.getId());
		// The counts in step 5 then read these statuses. m1's NO-1 now has status 3 and is
		// unreviewed, giving 1; m2's NO-2 has status 2, not 3, giving 0.
		System.out.println("4 order updates: " + byNo + " row by order no, NO-1 now " + orders.findStatusByOrderNo("NO-1")
				+ "; " + byId + " row by id, NO-2 now " + confirmed.getStatus() + ", version " + unpaid.getVersion()
				+ " -> " + confirmed.getVersion() + ", confirmed " + (confirmed.getOrderConfirmedTime() != null));

		// 5. 订单计数
		System.out.println("5 order counts: m1 unreviewed in statuses 2,3 "
				+ orders.countByMemberIdAndStatusInAndIsDeleteAndHaveReview("m1", Arrays.asList("2", "3"), false, false)
				+ ", m2 " + orders.countByMemberIdAndStatusInAndIsDeleteAndHaveReview("m2", Arrays.asList("3"), false, false));

		// 6. 子订单
		System.out.println("6 sub-orders: SUB-2 belongs to " + orders.findOrderBySubOrderNo("SUB-2").getOrderNo()
				+ ", SUB-1 under s-m1 to " + orders.findOrderBySubOrderNoAndProviderId("SUB-1", "s-m1").getOrderNo()
				+ "; SUB-1 has " + subOrderItems.findBySubOrderId(paid.getSubOrders().get(0).getId()).size() + " items");

		// 7. 订单商品, 属性, 营销
		orderItem(paid, "sku1", true);
		// NO-1 gets one discussed item and one with no flag; NO-2 gets an item of its own, so the
		// by-order lookups should list only sku1 and sku2.
		orderItem(paid, "sku2", null);
		orderItem(unpaid, "sku3", null);
		// The attribute goes to NO-1 and the coupon to NO-2. The printout should show attributes
		// 1/1 for NO-1 and coupons 0 for NO-1, 1 for NO-2.
		saveAttributeAndCoupon(paid, unpaid);
		System.out.println("7 order items: NO-1 has " + map(orderItems.findByOrderId(paid.getId()), OrderItem::getSku)
				+ ", sku2 found " + orderItems.findByOrderIdAndSku(paid.getId(), "sku2").getSku()
				+ ", not discussed " + map(orderItems.findByOrderIdAndIsDiscussOrIsDiscussIsNull(paid.getId(), false), OrderItem::getSku)
				+ "; attributes of NO-1 " + orderAttrs.findByOrderId(paid.getId()).size() + "/" + orderAttrs.findByOrder(paid).size()
				+ ", coupons of NO-1 " + orderCoupons.findByOrderId(paid.getId()).size()
				+ ", of NO-2 " + orderCoupons.findByOrderId(unpaid.getId()).size());

		// 8. 支付
		savePayLogs();
		// TransactionTemplate opens a transaction, runs the update and commits. execute returns
		// the callback's row count, expected to be 1 for T1, which is unboxed to int here.
		int updated = new TransactionTemplate(transactionManager).execute(status -> payLogs.updatePayLogPstatus("SUCCESS", "T1"));
		// Configs are saved after the update, and the live list printed below should be [alipay,
		// wechat].
		savePaymentConfigs();
		System.out.println("8 payment: T1 belongs to " + payLogs.findByPayerTradeNo("T1").get(0).getOrderNo()
				+ ", NO-2 with status 2 " + payLogs.findByOrderNoAndStatus("NO-2", "2").size()
				+ ", with status 1 " + payLogs.findByOrderNoAndStatus("NO-2", "1").size()
				+ "; " + updated + " pstatus updated, T1 now " + payLogs.findByPayerTradeNo("T1").get(0).getPstatus()
				+ "; config alipay found " + paymentConfigs.findByCode("alipay").getCode()
				+ ", live ones " + map(paymentConfigs.findByIsDeleteOrderByCodeAsc(false), PaymentConfig::getCode));

		// 9. 额度
		saveQuotas();
		// Starting from 0 used of 100: adding 60 changes 1 row; a second 60 would reach 120, so it
		// changes 0 rows. Subtracting 10 then leaves 50 used, while co2 stays at 0.
		Integer within = quotas.setQuotaSumPrice("cat1", "co1", new BigDecimal("60"));
		Integer past = quotas.setQuotaSumPrice("cat1", "co1", new BigDecimal("60"));
		Integer subtracted = quotas.subtractQuotaPrice("cat1", "co1", new BigDecimal("10"));
		System.out.println("9 quota: co1 found " + quotas.findByProductcategoryIdAndCompanyId("cat1", "co1").getCompanyId()
				+ "; add 60 of 100: " + within + " row, 60 more: " + past + " rows, subtract 10: " + subtracted
				+ " row, sum now " + quotas.findByProductcategoryIdAndCompanyId("cat1", "co1").getSumQuota()
				+ ", co2's sum " + quotas.findByProductcategoryIdAndCompanyId("cat1", "co2").getSumQuota());

		// 10. 商城状态机
		saveStatusMachines();
		// Both finders take the same four values in a different parameter order, and both should
		// give next status 2.
		System.out.println("10 status machine: org1 ORDER PAY from 1 -> "
				+ statusMachines.findByOrganizationCodeAndBusinessCodeAndOperationCodeAndCurrentStatusCode("org1", "ORDER", "PAY", "1").getNextStatusCode()
				+ ", the other parameter order -> "
				+ statusMachines.findByBusinessCodeAndOrganizationCodeAndOperationCodeAndCurrentStatusCode("ORDER", "org1", "PAY", "1").getNextStatusCode());

		// 11. JSON 日期
		OrderMainExt ext = new OrderMainExt();
		// Per the model test, fastjson writes these dates as yyyy-MM-dd HH:mm:ss text. Since
		// date() gives zero milliseconds, both values should read back equal and print true.
		ext.setCreateTimeLowerBound(date("2026-12-01 08:30:00"));
		SubOrder balanced = new SubOrder();
		balanced.setConfirmBalanceDate(date("2026-12-05 18:00:00"));
		String extJson = JSON.toJSONString(ext);
		String subJson = JSON.toJSONString(balanced);
		System.out.println("11 JSON dates: " + extJson + " reads back " + JSON.parseObject(extJson, OrderMainExt.class).getCreateTimeLowerBound()
				.equals(ext.getCreateTimeLowerBound()) + "; " + subJson + " reads back "
				+ JSON.parseObject(subJson, SubOrder.class).getConfirmBalanceDate().equals(balanced.getConfirmBalanceDate()));

		// 12. 京东订单
		Corder c1 = new Corder();
		// c2 shares c1's id but adds freight 5. Corder equality goes by id alone, so the two are
		// equal and a set keeps 1.
		c1.setId("C1");
		Corder c2 = new Corder();
		c2.setId("C1");
		c2.setFreight(5);
		Porder p1 = new Porder();
		p1.setId("P1");
		// The Porder ids P1 and P2 differ, so the two are unequal and the set keeps both.
		Porder p2 = new Porder();
		p2.setId("P2");
		System.out.println("12 JD orders: two Corders with id C1 equal " + c1.equals(c2) + ", a set keeps "
				+ new HashSet<>(Arrays.asList(c1, c2)).size() + "; Porders P1 and P2 equal " + p1.equals(p2)
				+ ", a set keeps " + new HashSet<>(Arrays.asList(p1, p2)).size());
	}
}
