package cart.model.base;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.MappedSuperclass;
import javax.persistence.Version;

import lombok.Getter;
import lombok.Setter;

/**
 * 所有实体的基类: 创建/修改时间, 乐观锁版本, 删除标记
 */
@SuppressWarnings("serial")
@Getter
@Setter
@MappedSuperclass
public abstract class BaseDomain implements Serializable {
	/**
	 * 创建时间
	 */
	private Date dateCreated;
	/**
	 * 最后修改时间
	 */
	private Date lastUpdated;
	/**
	 * 乐观锁版本
	 */
	@Version
	private Long version;
	/**
	 * 删除标记
	 */
	private Boolean isDelete = false;
}
