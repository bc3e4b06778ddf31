/*
 * Empty serializable class with no fields and no JPA entity annotation.
 */
package cart.model.jdorder;

import java.io.Serializable;

@SuppressWarnings("serial")
public class JdOrder implements Serializable {
}
