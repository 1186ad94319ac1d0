// Stand-in for the Niagara framework: something the network's poll scheduler polls.
package com.tridium.basicdriver.util;

import javax.baja.driver.util.BPollFrequency;

public interface BIBasicPollable
{
  void poll();
  BPollFrequency getPollFrequency();
}
