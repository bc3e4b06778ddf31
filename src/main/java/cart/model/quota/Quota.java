/*
 * JPA entity recording a customer's credit quota for one product category: the current amount
 * beside the total. Lombok generates accessors, toString, equals and hashCode.
 */
package cart.model.quota;

import cart.model.base.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.GenericGenerator;

/**
 * callSuper = false means the generated equals and hashCode compare only this class's fields and
 * ignore whatever BaseDomain holds.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
public class Quota extends BaseDomain implements Serializable {

	/**
	 * A uuid2 string generated on persist, 36 characters long.
	 */
	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	@Column(length = 36)
	private String id;
	/**
	 * 品类ID
	 */
	private String productcategoryId;
	/**
	 * 客户ID
	 */
	private String companyId;
	/**
	 * 当前额度
	 */
	private BigDecimal currentQuota;
	/**
	 * 总额度
	 */
	private BigDecimal sumQuota;

}
