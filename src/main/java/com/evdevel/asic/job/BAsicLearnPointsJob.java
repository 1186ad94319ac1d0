/*
 * Builds learned point entries from a comma-separated text file: run resolves ord to a file and
 * reads it line by line, getPoint splits each line into trimmed columns, and addLearnedPoint turns
 * them into a BAsicLearnPointEntry added as a child of this job. The numbers from getPointType
 * decide which facets an optional range column yields.
 */
package com.evdevel.asic.job;

import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.enums.BAsicByteOrder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.StringTokenizer;

import javax.baja.driver.point.conv.BLinearConversion;
import javax.baja.file.BIFile;
import javax.baja.job.BSimpleJob;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BAsicLearnPointsJob
  extends BSimpleJob
{
  /**
   * Null when built by the no-arg constructor.
   */
  final BAsicDevice device;

  /**
   * Public no-arg constructor for the type system. ord stays null, so run fails at resolve.
   */
  public BAsicLearnPointsJob()
  {
    this.device = null;
  }

  /**
   * ord is resolved only when run executes.
   */
  public BAsicLearnPointsJob(BAsicDevice d, BOrd ord)
  {
    this.device = d;
    // The field initializer for ord runs before this body, so this value is kept.
    this.ord = ord;
  }

  @Override
  public void run(Context cx)
    throws Exception
  {
    int steps = 0;
    // Any exception, such as from a short or empty line, ends the whole read and fails the job.
    // Entries added before it stay, and the file is closed.
    BufferedReader br = null;
    try {
      // A target that is not a BIFile throws ClassCastException.
      BIFile bifile = (BIFile)ord.resolve().get();
      br = new BufferedReader(new InputStreamReader(bifile.getInputStream()));
      String line = br.readLine();
      while (line != null) {
        String[] columns = getPoint(line);
        addLearnedPoint(columns);
        // Reports 0 to 100 and then restarts at 0: a 150-line file reports 0..100, then 0..48,
        // then the final 100.
        progress(steps);
        if (steps > 99)
          steps = 0;
        else {
          ++steps;
        }
        line = br.readLine();
      }
      progress(100);
    } catch (Exception e) {
      e.printStackTrace();
      throw e;
    } finally {
      if (br != null) br.close();
    }
  }
  /**
   * Any unlisted code returns 10, the same as EPB.
   */
  static int getPointType(String val) {
    if (val.equals("BP"))
       return 0;
    if (val.equals("BW"))
       return 1;
    if (val.equals("NP"))
       return 2;
    if (val.equals("NW"))
       return 3;
    if (val.equals("EP"))
       return 4;
    if (val.equals("EW"))
       return 5;
    if (val.equals("SP"))
       return 6;
    if (val.equals("SW"))
       return 7;
    if (val.equals("BPB"))
       return 8;
    if (val.equals("BWB"))
       return 9;
    if (val.equals("EPB"))
       return 10;
    if (val.equals("EWB"))
       return 11;
    return 10;
  }

  /**
   * Needs at least seven columns; non-numeric table, entry, size or bit text throws
   * NumberFormatException.
   */
  private void addLearnedPoint(String[] columns)
  {
    BAsicLearnPointEntry entry = new BAsicLearnPointEntry();
    entry.setTable(Integer.parseInt(columns[0].trim()));
    entry.setEntry(Integer.parseInt(columns[1].trim()));
    entry.setPointName(columns[2].trim());
    entry.setPointType(getPointType(columns[3].trim()));
    entry.setSize(Integer.parseInt(columns[4].trim()));
    entry.setBit(Integer.parseInt(columns[5].trim()));
    // Any other byte order text, including a different letter case, disables byte ordering.
    if (columns[6].trim().equals("lo"))
      entry.setByteSort(BAsicByteOrder.lo);
    else if (columns[6].trim().equals("co"))
      entry.setByteSort(BAsicByteOrder.co);
    else if (columns[6].trim().equals("hi"))
      entry.setByteSort(BAsicByteOrder.hi);
    else {
      entry.setByteSort(BAsicByteOrder.byteOrderDisable);
    }
    // optional 8th column: "c?<scale>" for a linear conversion, "r?<tag>^<tag>..." for a range
    if (columns.length > 7)
    {
      // substring(2) drops the marker and its separator, so c?0.1 makes scale 0.1 with offset 0.
      if (columns[7].startsWith("c"))
        entry.setConversion(BLinearConversion.make(Double.parseDouble(columns[7].substring(2)), 0.0D));
      if (columns[7].startsWith("r"))
      {
        // Ordinals keep piece positions while empty pieces are skipped: r?off^^on gives ords 0 and
        // 2 with tags off and on.
        String[] pieces = TextUtil.split(columns[7].substring(2), '^');
        int[] ords = { };
        String[] tags = { };
        int index = 0;
        for (int i = 0; i < pieces.length; ++i)
        {
          if (pieces[i].length() <= 0)
            continue;
          ords = Arrays.copyOf(ords, ords.length + 1);
          tags = Arrays.copyOf(tags, tags.length + 1);
          ords[index] = i;
          tags[index] = SlotPath.escape(pieces[i]);
          ++index;
        }

        // Types 0, 1, 8 and 9 get boolean facets from the first two tags, so they need at least
        // two; 4, 5, 10 and 11 get an enum range; the other types get no facet.
        if ((entry.getPointType() != 0) && (entry.getPointType() != 1))
        {
          if ((entry.getPointType() != 8) && (entry.getPointType() != 9))
          {
            if ((entry.getPointType() != 4) && (entry.getPointType() != 5))
            {
              if ((entry.getPointType() == 10) || (entry.getPointType() == 11))
              {
                entry.setFacet(BFacets.makeEnum(BEnumRange.make(ords, tags)));
              }
            }
            else
              entry.setFacet(BFacets.makeEnum(BEnumRange.make(ords, tags)));
          }
          else
            entry.setFacet(BFacets.makeBoolean(tags[0], tags[1]));
        }
        else
          entry.setFacet(BFacets.makeBoolean(tags[0], tags[1]));
      }
    }
    // The trailing ? has the framework generate a unique slot name for each entry.
    add("point?", entry);
  }

  /**
   * StringTokenizer skips empty fields, so 1,,2 gives two columns and later ones shift left; null
   * input returns null because the exception is swallowed.
   */
  public static String[] getPoint(String s)
  {
    StringTokenizer ptk = null;
    String[] columns = null;
    try {
      ptk = new StringTokenizer(s.trim(), ",");
      columns = new String[ptk.countTokens()];
      int i = 0;
      while (ptk.hasMoreTokens()) {
        columns[i] = ptk.nextToken(",").trim();
        ++i;
      }
    }
    catch (Exception e)
    {
    }

    return columns;
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BAsicLearnPointsJob.class);
  BOrd ord = null;
}
