/*
 * Reads every public int constant in R's nested classes by reflection and checks that its top byte
 * is 0x7f, its second byte matches the table entry for its class, and no value repeats.
 */
package com.ralnerex.science27803;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  /**
   * A nested class name missing here gives null, so the id check fails for it.
   */
  private static final Map<String, Integer> TYPE_BYTES =
      Map.of(
          "color", 0x05, "drawable", 0x07, "id", 0x08, "layout", 0x0b,
          "mipmap", 0x0d, "string", 0x0f, "style", 0x10, "xml", 0x12);

  @Test
  public void everyIdIsTheAppPackagesOfItsTypeAndUnique() throws IllegalAccessException {
    Set<Integer> seen = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        // The unsigned shift keeps the byte positive, e.g. 0x7f0b0001 gives 0x7f.
        assertEquals(name, 0x7f, id >>> 24);
        // For 0x7f0b0001 this is 0x0b, the layout entry.
        assertEquals(name, TYPE_BYTES.get(type.getSimpleName()), (Integer) (id >> 16 & 0xff));
        // Shared across all nested classes, so repeats between types also fail.
        assertTrue(name + " repeats another id", seen.add(id));
      }
    }
  }
}
