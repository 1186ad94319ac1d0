/*
 * Holds license settings as a struct: a signature string and a point limit drawn from
 * BAsicLicenseCount, defaulting to none.
 */
package com.evdevel.asic.license;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties({@NiagaraProperty(name="signature", type="String", defaultValue="", facets=@Facet("BFacets.make(\"fieldWidth\", BInteger.make(70))")), @NiagaraProperty(name="pointLimit", type="BAsicLicenseCount", defaultValue="BAsicLicenseCount.none")})
public class BAsicLicenseConfig extends BStruct
{
  // The fieldWidth facet of 70 widens the signature's editor field; the default is empty.
  public static final Property signature = newProperty(0, "", BFacets.make("fieldWidth", BInteger.make(70))); public String getSignature() { return getString(signature); } public void setSignature(String v) { setString(signature, v, null); }
  // Default none has ordinal 0; the getter casts the stored value to BAsicLicenseCount.
  public static final Property pointLimit = newProperty(0, BAsicLicenseCount.none, null); public BAsicLicenseCount getPointLimit() { return (BAsicLicenseCount)get(pointLimit); } public void setPointLimit(BAsicLicenseCount v) { set(pointLimit, v, null); }

  public Type getType()
  {
    return TYPE;
  }

  // Registers this class with the type system when the class loads.
  public static final Type TYPE = Sys.loadType(BAsicLicenseConfig.class);
}
