/*
 * Immutable value holding one binding key together with two sets of bindings, those owned and
 * those inherited, exposed through the ResolvedBindings accessors. The constructor rejects any
 * null component, so equals and hashCode use the fields without null checks.
 */
package dagger.internal.codegen;

import com.google.common.collect.ImmutableSet;

final class AutoValue_BindingGraph_ResolvedBindings extends BindingGraph.ResolvedBindings {

  private final BindingKey bindingKey;

  private final ImmutableSet<? extends Binding> ownedBindings;

  private final ImmutableSet<? extends Binding> inheritedBindings;

  AutoValue_BindingGraph_ResolvedBindings(
      BindingKey bindingKey,
      ImmutableSet<? extends Binding> ownedBindings,
      ImmutableSet<? extends Binding> inheritedBindings) {
    if (bindingKey == null) {
      throw new NullPointerException("Null bindingKey");
    }
    this.bindingKey = bindingKey;
    if (ownedBindings == null) {
      throw new NullPointerException("Null ownedBindings");
    }
    this.ownedBindings = ownedBindings;
    if (inheritedBindings == null) {
      throw new NullPointerException("Null inheritedBindings");
    }
    this.inheritedBindings = inheritedBindings;
  }

  @Override
  BindingKey bindingKey() {
    return bindingKey;
  }

  @Override
  ImmutableSet<? extends Binding> ownedBindings() {
    return ownedBindings;
  }

  @Override
  ImmutableSet<? extends Binding> inheritedBindings() {
    return inheritedBindings;
  }

  @Override
  public String toString() {
    return "ResolvedBindings{"
        + "bindingKey=" + bindingKey + ", "
        + "ownedBindings=" + ownedBindings + ", "
        + "inheritedBindings=" + inheritedBindings
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality holds with any ResolvedBindings whose three accessors return equal values, not only
    // with this class.
    if (o instanceof BindingGraph.ResolvedBindings) {
      BindingGraph.ResolvedBindings that = (BindingGraph.ResolvedBindings) o;
      return (this.bindingKey.equals(that.bindingKey()))
           && (this.ownedBindings.equals(that.ownedBindings()))
           && (this.inheritedBindings.equals(that.inheritedBindings()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the three hashes in field order by multiplying by 1000003 and xoring, with int
    // overflow wrapping; swapping the owned and inherited sets generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.bindingKey.hashCode();
    h *= 1000003;
    h ^= this.ownedBindings.hashCode();
    h *= 1000003;
    h ^= this.inheritedBindings.hashCode();
    return h;
  }

}
