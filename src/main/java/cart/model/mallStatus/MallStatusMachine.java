/*
 * JPA entity holding one row of a transition table, mapping a combination of organization,
 * business, operation and current status codes to nextStatusCode. No unique constraint is declared
 * over those four codes, so the mapping itself does not stop two rows for the same combination.
 */
package cart.model.mallStatus;

import cart.model.base.BaseDomain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.GenericGenerator;

/**
 * 商城状态机: 机构+业务+操作+当前状态 确定一次状态迁移
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
public class MallStatusMachine extends BaseDomain implements Serializable {

	/**
	 * UUID string key assigned by Hibernate's uuid2 generator on persist.
	 */
	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	@Column(length = 36)
	private String id;
	/**
	 * 机构编码
	 */
	private String organizationCode;
	/**
	 * 业务编码
	 */
	private String businessCode;
	/**
	 * 操作编码
	 */
	private String operationCode;
	/**
	 * 当前状态
	 */
	private String currentStatusCode;
	/**
	 * 迁移后的状态
	 */
	private String nextStatusCode;
}
