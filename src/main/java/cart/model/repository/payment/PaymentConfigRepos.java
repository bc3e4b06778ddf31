package cart.model.repository.payment;

import cart.model.payment.PaymentConfig;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PaymentConfigRepos extends JpaRepository<PaymentConfig, String> {
	/**
	 * 根据支付标识查询支付渠道信息
	 * 
	 * @param code
	 * @return
	 */
	PaymentConfig findByCode(String code);

	/**
	 * 根据支付渠道id查询支付渠道信息
	 * 
	 * @param id
	 * @return
	 */
	PaymentConfig findById(String id);

	/**
	 * Ids with no matching row are simply absent from the result, so it may be shorter than the
	 * input list.
	 */
	List<PaymentConfig> findByIdIn(List<String> ids);

	/**
	 * 根据删除状态查询
	 * 
	 * @param deleted
	 * @return
	 */
	List<PaymentConfig> findByIsDeleteOrderByCodeAsc(Boolean deleted);

	/**
	 * 批量根据支付标识查询支付渠道信息
	 * 
	 * @param codes
	 * @return
	 */
	List<PaymentConfig> findByCodeIn(List<String> codes);
}
