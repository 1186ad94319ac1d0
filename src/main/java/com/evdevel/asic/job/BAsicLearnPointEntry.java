package com.evdevel.asic.job;

import com.evdevel.asic.enums.BAsicByteOrder;

import javax.baja.driver.point.BDefaultProxyConversion;
import javax.baja.driver.point.BProxyConversion;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One learned point, edited as a row before a proxy point is built from it. All slots have flags
 * 0, so every field is editable and persisted. The generated setters pass values straight to
 * setInt or set, with no range check in this class. Any limits come only from the facets, which
 * the property editors read.
 */
@NiagaraType
@NiagaraProperties( {
// The size facet allows 1 to 10, while a fresh entry holds 0 until set. The bit facet allows 0 to
// 7, eight positions. byteSort starts at BAsicByteOrder.hi. conversion starts at
// BDefaultProxyConversion.DEFAULT and is edited with the driver:ProxyConversionFE field editor,
// named in the facet. facet starts at BFacets.NULL, the empty facet set. pointType, table and
// entry are plain ints defaulting to 0, with no facets, so they accept any int value.
@NiagaraProperty(
		name = "pointName",
		type = "String",
		defaultValue = ""
	),
@NiagaraProperty(
		name = "table",
		type = "int",
		defaultValue = "0"
	),
@NiagaraProperty(
		name = "entry",
		type = "int",
		defaultValue = "0"
	),
@NiagaraProperty(
		name = "size",
		type = "int",
		defaultValue = "0",
		facets = @Facet("BFacets.makeInt(1, 10)")
	),
@NiagaraProperty(
		name = "bit",
		type = "int",
		defaultValue = "0",
		facets = @Facet("BFacets.makeInt(0, 7)")
	),
@NiagaraProperty(
		name = "byteSort",
		type = "BAsicByteOrder",
		defaultValue = "BAsicByteOrder.hi"
	),
		@NiagaraProperty(
				name = "conversion",
				type = "BProxyConversion",
				defaultValue = "BDefaultProxyConversion.DEFAULT",
				facets = {@Facet(value = "BFacets.make(BFacets.FIELD_EDITOR, \"driver:ProxyConversionFE\")")}
				),
		@NiagaraProperty(
				name = "facet",
				type = "BFacets",
				defaultValue = "BFacets.NULL"
				),
				@NiagaraProperty(
						name = "pointType",
						type = "int",
						defaultValue = "0"
					)
} )
public class BAsicLearnPointEntry
	extends BComponent
{


/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "pointName"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code pointName} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#getPointName
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#setPointName
   */
  public static final Property pointName = newProperty(0, "",null);
  
  /**
   * Get the {@code pointName} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#pointName
   */
  public String getPointName() { return getString(pointName); }
  
  /**
   * Set the {@code pointName} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#pointName
   */
  public void setPointName(String v) { setString(pointName, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "table"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code table} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#getTable
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#setTable
   */
  public static final Property table = newProperty(0, 0,null);
  
  /**
   * Get the {@code table} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#table
   */
  public int getTable() { return getInt(table); }
  
  /**
   * Set the {@code table} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#table
   */
  public void setTable(int v) { setInt(table, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "entry"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code entry} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#getEntry
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#setEntry
   */
  public static final Property entry = newProperty(0, 0,null);
  
  /**
   * Get the {@code entry} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#entry
   */
  public int getEntry() { return getInt(entry); }
  
  /**
   * Set the {@code entry} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#entry
   */
  public void setEntry(int v) { setInt(entry, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "size"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code size} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#getSize
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#setSize
   */
  public static final Property size = newProperty(0, 0,BFacets.makeInt(1, 10));
  
  /**
   * Get the {@code size} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#size
   */
  public int getSize() { return getInt(size); }
  
  /**
   * Set the {@code size} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#size
   */
  public void setSize(int v) { setInt(size, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "bit"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code bit} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#getBit
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#setBit
   */
  public static final Property bit = newProperty(0, 0,BFacets.makeInt(0, 7));
  
  /**
   * Get the {@code bit} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#bit
   */
  public int getBit() { return getInt(bit); }
  
  /**
   * Set the {@code bit} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#bit
   */
  public void setBit(int v) { setInt(bit, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "byteSort"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code byteSort} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#getByteSort
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#setByteSort
   */
  public static final Property byteSort = newProperty(0, BAsicByteOrder.hi,null);
  
  /**
   * Get the {@code byteSort} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#byteSort
   */
  public BAsicByteOrder getByteSort() { return (BAsicByteOrder)get(byteSort); }
  
  /**
   * Set the {@code byteSort} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#byteSort
   */
  public void setByteSort(BAsicByteOrder v) { set(byteSort, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "conversion"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code conversion} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#getConversion
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#setConversion
   */
  public static final Property conversion = newProperty(0, BDefaultProxyConversion.DEFAULT, BFacets.make(BFacets.FIELD_EDITOR, "driver:ProxyConversionFE"));
  
  /**
   * Get the {@code conversion} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#conversion
   */
  public BProxyConversion getConversion() { return (BProxyConversion)get(conversion); }
  
  /**
   * Set the {@code conversion} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#conversion
   */
  public void setConversion(BProxyConversion v) { set(conversion, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "facet"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code facet} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#getFacet
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#setFacet
   */
  public static final Property facet = newProperty(0, BFacets.NULL,null);
  
  /**
   * Get the {@code facet} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#facet
   */
  public BFacets getFacet() { return (BFacets)get(facet); }
  
  /**
   * Set the {@code facet} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#facet
   */
  public void setFacet(BFacets v) { set(facet, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pointType"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code pointType} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#getPointType
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#setPointType
   */
  public static final Property pointType = newProperty(0, 0,null);
  
  /**
   * Get the {@code pointType} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#pointType
   */
  public int getPointType() { return getInt(pointType); }
  
  /**
   * Set the {@code pointType} property.
   * @see com.evdevel.asic.job.BAsicLearnPointEntry#pointType
   */
  public void setPointType(int v) { setInt(pointType, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  @Override
  public Type getType() { return TYPE; }
  // Type registration used by getType(). The property slots above must be declared before any
  // instance is created.
  public static final Type TYPE = Sys.loadType(BAsicLearnPointEntry.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

	
}
