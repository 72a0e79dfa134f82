// Stand-in for NeoForge: reads "key = value" lines.
package net.neoforged.neoforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class ModConfigSpec {

  private final Map<String, IntValue> values = new HashMap<>();

  // A missing file or key, or a value that is no int, keeps the default.
  public void load(Path file) throws IOException {
    for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
      String[] keyValue = line.trim().split(" *= *");
      IntValue value = values.get(keyValue[0]);
      if (value != null && keyValue.length == 2 && keyValue[1].matches("\\d{1,9}")) {
        value.value = Integer.parseInt(keyValue[1]);
      }
    }
  }

  public static class Builder {

    private final ModConfigSpec spec = new ModConfigSpec();

    public Builder comment(String comment) {
      return this;
    }

    /**
     * min and max are ignored, so unlike NeoForge an out-of-range value is kept as read.
     */
    public IntValue defineInRange(String path, int defaultValue, int min, int max) {
      IntValue value = new IntValue();
      value.value = defaultValue;
      spec.values.put(path, value);
      return value;
    }

    public ModConfigSpec build() {
      return spec;
    }
  }

  public static class IntValue {

    private int value;

    public int get() {
      return value;
    }
  }
}
