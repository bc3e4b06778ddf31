/*
 * Abstract JPA mapped superclass that adds SEO title, description and keyword columns to any
 * entity extending it, on top of the BaseDomain fields, with plain accessors.
 */
package cart.model.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * 所有的SEO元信息都应该继承此类
 */
@SuppressWarnings("serial")
@MappedSuperclass
public abstract class SeoMeta extends BaseDomain implements Serializable {
	/**
	 * The schema caps the title column at 20 characters, while the description and keywords use
	 * the provider's default string length.
	 */
	@Column(length = 20)
	private String seoTitle;
	private String seoDesc;
	private String seoKeyWords;

	public String getSeoDesc() {
		return seoDesc;
	}

	public void setSeoDesc(String seoDesc) {
		this.seoDesc = seoDesc;
	}

	public String getSeoKeyWords() {
		return seoKeyWords;
	}

	public void setSeoKeyWords(String seoKeyWords) {
		this.seoKeyWords = seoKeyWords;
	}

	public String getSeoTitle() {
		return seoTitle;
	}

	public void setSeoTitle(String seoTitle) {
		this.seoTitle = seoTitle;
	}
}
