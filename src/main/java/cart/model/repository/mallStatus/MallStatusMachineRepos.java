/*
 * Finds one MallStatusMachine row that matches organization, business, operation and current
 * status codes together.
 */
package cart.model.repository.mallStatus;

import cart.model.mallStatus.MallStatusMachine;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Both finders match on the same four fields and differ only in parameter order, so callers of the
 * second must pass businessCode first.
 */
public interface MallStatusMachineRepos extends JpaRepository<MallStatusMachine,String> {

    /**
     * Returns a single row; no match gives null, and more than one match makes Spring Data throw
     * IncorrectResultSizeDataAccessException.
     */
    MallStatusMachine findByOrganizationCodeAndBusinessCodeAndOperationCodeAndCurrentStatusCode(String organizationCode,String businessCode,String operationCode,String currentStatusCode);

    /**
     * 参数 置换
     * @param organizationCode
     * @param businessCode
     * @param operationCode
     * @param currentStatusCode
     * @return
     */
    MallStatusMachine findByBusinessCodeAndOrganizationCodeAndOperationCodeAndCurrentStatusCode(String businessCode,String organizationCode,String operationCode,String currentStatusCode);
}
