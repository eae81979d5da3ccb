/*
 * Builds a bat's attribute map: maker_id and model_id are always set here, then the subclass's
 * putExtraAttributes adds its type entries to the same map.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;

public abstract class SwingAttributeBuilder {
  public abstract void putExtraAttributes(Map<String, Integer> attributes, int primaryType, int type2);

  public Map<String, Integer> buildAttributes(int makerId, int modelId, int primaryType, int type2) {
    Map<String, Integer> attributes = new ArrayMap<>();

    attributes.put("maker_id", makerId);
    attributes.put("model_id", modelId);
    this.putExtraAttributes(attributes, primaryType, type2);
    return attributes;
  }
}
