package cart.model.repository.quota;

import cart.model.quota.Quota;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.transaction.annotation.Transactional;

/**
 * Quota信息表访问的接口类spring jpaRepository实现
 */
public interface QuotaRepo extends JpaRepository<Quota, String>, JpaSpecificationExecutor<Quota> {

	/**
	 * 根据品类ID和企业ID进行查询
	 * 
	 * @param productcategoryId
	 * @param companyId
	 * @return
	 */
	public Quota findByProductcategoryIdAndCompanyId(String productcategoryId, String companyId);

	/**
	 * 根据当前额度查询额度记录ID, 各企业、品类可有相同额度
	 * 
	 * @param currentQuota
	 * @return ids
	 */
	@Query("select Q.id from Quota Q where Q.currentQuota = ?1")
	public List<String> findIdByCurrentQuota(BigDecimal currentQuota);

	/**
	 * 累计品类额度
	 * 
	 * @param productcateId
	 * @param companyId
	 * @param sumPrice
	 * @return
	 */
	@Modifying
	@Transactional
	@Query("update Quota q set q.sumQuota = q.sumQuota + ?3 where q.productcategoryId = ?1 and q.companyId = ?2 and q.sumQuota + ?3 <= q.currentQuota")
	public Integer setQuotaSumPrice(String productcateId, String companyId, BigDecimal sumPrice);

	/**
	 * 从品类产品额度中减去相应的额度
	 * 
	 * @param productcateId
	 * @param companyId
	 * @param sumPrice
	 */
	@Modifying
	@Transactional
	@Query("update Quota q set q.sumQuota = q.sumQuota - ?3 where q.productcategoryId = ?1 and q.companyId = ?2")
	public Integer subtractQuotaPrice(String productcateId, String companyId, BigDecimal sumPrice);
}
