/*
 * Extra attributes hold only the primary type, under "primary_type". The type_1 argument is
 * unused.
 */
package unnamed;

import java.util.Map;

public class PrimaryTypeAttributeBuilder extends SwingAttributeBuilder {
  @Override
  public void putExtraAttributes(Map<String, Integer> map, int primaryType, int type_1) {
    map.put("primary_type", primaryType);
  }
}
