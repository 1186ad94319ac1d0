/*
 * Runnable that keeps a Property for subclasses; run does nothing here.
 */
package com.evdevel.asic.datatype;

import javax.baja.sys.Property;

public class AsicPropertyChange implements Runnable
{
   protected Property prop;

   public AsicPropertyChange(Property prop)
   {
      this.prop = prop;
   }

   public void run()
   {

   }
}
