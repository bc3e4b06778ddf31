/*
 * Spring Data JPA repository for PayLog rows with Integer keys; derived finders look up logs by
 * payer trade number, or by order number and status together.
 */
package cart.model.repository.payment;

import cart.model.payment.PayLog;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

public interface PayLogRepos extends JpaRepository<PayLog, Integer> {

    /**
     * Returns a list, so several logs may share one payer trade number; no match gives an empty
     * list.
     */
    List<PayLog> findByPayerTradeNo(String tradeNo);

    List<PayLog> findByOrderNoAndStatus(String orderNo,String status);

    /**
     * 更新流水状态（成功，失败等）
     * @param pstatus
     * @param payerTradeNo
     * @return
     */
    @Query("update PayLog t set t.pstatus = ?1  where t.payerTradeNo = ?2")
    @Modifying
    int updatePayLogPstatus(String pstatus,String payerTradeNo);

}
