/*
 * Fixed set of license point counts in which each value's ordinal equals the count itself: none is
 * 0, then 300, 500, and every step of 500 from 1000 up to 10000, 22 values in all. Because
 * ordinals are sparse, make(int) needs an exact count. The int constants give the same numbers for
 * code that works with ordinals.
 */
package com.evdevel.asic.license;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * Each Range pairs a tag with the ordinal its instance below is constructed with.
 */
@NiagaraType
@NiagaraEnum(range={@Range(value="none", ordinal=0), @Range(value="count_300", ordinal=300), @Range(value="count_500", ordinal=500), @Range(value="count_1000", ordinal=1000), @Range(value="count_1500", ordinal=1500), @Range(value="count_2000", ordinal=2000), @Range(value="count_2500", ordinal=2500), @Range(value="count_3000", ordinal=3000), @Range(value="count_3500", ordinal=3500), @Range(value="count_4000", ordinal=4000), @Range(value="count_4500", ordinal=4500), @Range(value="count_5000", ordinal=5000), @Range(value="count_5500", ordinal=5500), @Range(value="count_6000", ordinal=6000), @Range(value="count_6500", ordinal=6500), @Range(value="count_7000", ordinal=7000), @Range(value="count_7500", ordinal=7500), @Range(value="count_8000", ordinal=8000), @Range(value="count_8500", ordinal=8500), @Range(value="count_9000", ordinal=9000), @Range(value="count_9500", ordinal=9500), @Range(value="count_10000", ordinal=10000)})
public final class BAsicLicenseCount extends BFrozenEnum
{
  public static Lexicon lex = Lexicon.make("isoftAsic");
  // Each constant equals the ordinal of the instance with the matching lowercase name, so
  // COUNT_1500 is the ordinal of count_1500.
  public static final int NONE = 0; public static final int COUNT_300 = 300; public static final int COUNT_500 = 500; public static final int COUNT_1000 = 1000; public static final int COUNT_1500 = 1500; public static final int COUNT_2000 = 2000; public static final int COUNT_2500 = 2500; public static final int COUNT_3000 = 3000; public static final int COUNT_3500 = 3500; public static final int COUNT_4000 = 4000; public static final int COUNT_4500 = 4500; public static final int COUNT_5000 = 5000; public static final int COUNT_5500 = 5500; public static final int COUNT_6000 = 6000; public static final int COUNT_6500 = 6500; public static final int COUNT_7000 = 7000; public static final int COUNT_7500 = 7500; public static final int COUNT_8000 = 8000; public static final int COUNT_8500 = 8500; public static final int COUNT_9000 = 9000; public static final int COUNT_9500 = 9500; public static final int COUNT_10000 = 10000;

  // Looks up by ordinal, which is the count: make(1500) gives count_1500, while make(400) matches
  // no listed value.
  public static BAsicLicenseCount make(int ordinal)
  {
    // Any instance's range covers every value, so none serves as the entry point.
    return (BAsicLicenseCount)none.getRange().get(ordinal, false);
  }

  // Looks up by tag name, such as count_300; the tag is the lowercase name, not the number.
  public static BAsicLicenseCount make(String tag) {
    return (BAsicLicenseCount)none.getRange().get(tag);
  }

  // Private, so the instances below are the only values; the ordinal is both the identity and the
  // count.
  private BAsicLicenseCount(int ordinal) {
    super(ordinal); } 
  // Ordinal 0; also aliased as DEFAULT below.
  public static final BAsicLicenseCount none = new BAsicLicenseCount(0); 
  public static final BAsicLicenseCount count_300 = new BAsicLicenseCount(300); 
  public static final BAsicLicenseCount count_500 = new BAsicLicenseCount(500); 
  public static final BAsicLicenseCount count_1000 = new BAsicLicenseCount(1000); 
  public static final BAsicLicenseCount count_1500 = new BAsicLicenseCount(1500); 
  public static final BAsicLicenseCount count_2000 = new BAsicLicenseCount(2000); 
  public static final BAsicLicenseCount count_2500 = new BAsicLicenseCount(2500); 
  public static final BAsicLicenseCount count_3000 = new BAsicLicenseCount(3000); 
  public static final BAsicLicenseCount count_3500 = new BAsicLicenseCount(3500); 
  public static final BAsicLicenseCount count_4000 = new BAsicLicenseCount(4000); 
  public static final BAsicLicenseCount count_4500 = new BAsicLicenseCount(4500); 
  public static final BAsicLicenseCount count_5000 = new BAsicLicenseCount(5000); 
  public static final BAsicLicenseCount count_5500 = new BAsicLicenseCount(5500); 
  public static final BAsicLicenseCount count_6000 = new BAsicLicenseCount(6000); 
  public static final BAsicLicenseCount count_6500 = new BAsicLicenseCount(6500); 
  public static final BAsicLicenseCount count_7000 = new BAsicLicenseCount(7000); 
  public static final BAsicLicenseCount count_7500 = new BAsicLicenseCount(7500); 
  public static final BAsicLicenseCount count_8000 = new BAsicLicenseCount(8000); 
  public static final BAsicLicenseCount count_8500 = new BAsicLicenseCount(8500); 
  public static final BAsicLicenseCount count_9000 = new BAsicLicenseCount(9000); 
  public static final BAsicLicenseCount count_9500 = new BAsicLicenseCount(9500); 
  public static final BAsicLicenseCount count_10000 = new BAsicLicenseCount(10000);
  // Same instance as none, so DEFAULT == none holds.
  public static final BAsicLicenseCount DEFAULT = none;

  @Override
  public Type getType()
  {
    return TYPE;
  }

  // Initialised after every instance above, as static fields run in source order.
  public static final Type TYPE = Sys.loadType(BAsicLicenseCount.class);
}
