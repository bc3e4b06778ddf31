/*
 * Repository tests for pay logs, payment configs, quotas and the mall status machine. Each test
 * seeds rows through a CartExample helper inside the transaction that @DataJpaTest opens and rolls
 * back for every test. After each bulk update, entityManager.clear() drops the managed instances,
 * so the next finder reads the changed rows from the database rather than the copies already held.
 */
package cart.model.repository;

import static cart.CartExample.map;
import static org.assertj.core.api.Assertions.assertThat;

import cart.CartExample;
import cart.model.payment.PaymentConfig;
import cart.model.repository.mallStatus.MallStatusMachineRepos;
import cart.model.repository.payment.PayLogRepos;
import cart.model.repository.payment.PaymentConfigRepos;
import cart.model.repository.quota.QuotaRepo;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.boot.test.autoconfigure.orm.jpa.TestEntityManager;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@DataJpaTest(showSql = false)
@AutoConfigureTestDatabase(replace = AutoConfigureTestDatabase.Replace.NONE)
public class PaymentQuotaMallStatusReposTest {
	@Autowired PayLogRepos payLogs;
	@Autowired PaymentConfigRepos paymentConfigs;
	@Autowired QuotaRepo quotas;
	@Autowired MallStatusMachineRepos statusMachines;
	@Autowired TestEntityManager entityManager;
	/**
	 * Its save helpers join the test transaction, so their rows go away with the rollback.
	 */
	@Autowired CartExample example;

	@Test
	public void findsPayLogsUpdatesTheirPstatusAndListsLiveConfigsByCode() {
		example.savePayLogs();
		assertThat(payLogs.findByOrderNoAndStatus("NO-2", "2")).extracting("payerTradeNo").containsExactly("T2");
		assertThat(payLogs.findByOrderNoAndStatus("NO-2", "1")).isEmpty();
		// Only T1 matches the trade number, so exactly one row changes.
		assertThat(payLogs.updatePayLogPstatus("SUCCESS", "T1")).isEqualTo(1);
		entityManager.clear();
		assertThat(payLogs.findByPayerTradeNo("T1").get(0).getPstatus()).isEqualTo("SUCCESS");
		// T2 was not named in the update, and savePayLogs leaves pstatus unset.
		assertThat(payLogs.findByPayerTradeNo("T2").get(0).getPstatus()).isNull();
		example.savePaymentConfigs();
		assertThat(paymentConfigs.findByCode("alipay").getCode()).isEqualTo("alipay");
		// unionpay is soft-deleted, and the remaining codes come in ascending order.
		assertThat(map(paymentConfigs.findByIsDeleteOrderByCodeAsc(false), PaymentConfig::getCode)).containsExactly("alipay", "wechat");
	}

	@Test
	public void addsToTheQuotaOnlyWithinTheCurrentQuota() {
		example.saveQuotas();
		// Both co1 and co2 start with 100.
		assertThat(quotas.findIdByCurrentQuota(new BigDecimal("100"))).hasSize(2);
		assertThat(quotas.setQuotaSumPrice("cat1", "co1", new BigDecimal("60"))).isEqualTo(1);
		// 60 + 41 = 101 would exceed the current quota of 100, so no row changes.
		assertThat(quotas.setQuotaSumPrice("cat1", "co1", new BigDecimal("41"))).isZero();
		// 60 + 40 = 100 equals the quota and is accepted.
		assertThat(quotas.setQuotaSumPrice("cat1", "co1", new BigDecimal("40"))).isEqualTo(1);
		assertThat(quotas.subtractQuotaPrice("cat1", "co1", new BigDecimal("30"))).isEqualTo(1);
		entityManager.clear();
		// 100 - 30 = 70. isEqualByComparingTo ignores BigDecimal scale, so 70.00 would also pass.
		assertThat(quotas.findByProductcategoryIdAndCompanyId("cat1", "co1").getSumQuota()).isEqualByComparingTo("70");
		// co2 was never named, so its used sum stays 0.
		assertThat(quotas.findByProductcategoryIdAndCompanyId("cat1", "co2").getSumQuota()).isEqualByComparingTo("0");
	}

	@Test
	public void findsAStatusTransitionWithEitherParameterOrder() {
		example.saveStatusMachines();
		assertThat(statusMachines.findByOrganizationCodeAndBusinessCodeAndOperationCodeAndCurrentStatusCode("org1", "ORDER", "PAY", "1")
				.getNextStatusCode()).isEqualTo("2");
		assertThat(statusMachines.findByBusinessCodeAndOrganizationCodeAndOperationCodeAndCurrentStatusCode("ORDER", "org1", "CANCEL", "1")
				.getNextStatusCode()).isEqualTo("9");
		// No SHIP transition was saved, so the finder returns null.
		assertThat(statusMachines.findByOrganizationCodeAndBusinessCodeAndOperationCodeAndCurrentStatusCode("org1", "ORDER", "SHIP", "1")).isNull();
	}
}
