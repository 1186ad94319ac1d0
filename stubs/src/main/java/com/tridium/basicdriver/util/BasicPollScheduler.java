// Stand-in for the Niagara framework: polls each subscribed pollable at once, then at its poll frequency.
package com.tridium.basicdriver.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class BasicPollScheduler
{
  public synchronized void subscribe(BIBasicPollable p)
  {
    if (polls.containsKey(p)) return;
    if (executor == null)
    {
      executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "poll scheduler");
        t.setDaemon(true);
        return t;
      });
    }
    long period = p.getPollFrequency().getMillis();
    // One fixed-delay task per pollable, first run at once; Niagara's scheduler instead cycles
    // pollables through fast, normal and slow rate groups.
    polls.put(p, executor.scheduleWithFixedDelay(() -> {
      try { p.poll(); } catch (RuntimeException e) { e.printStackTrace(); }
    }, 0, period, TimeUnit.MILLISECONDS));
  }

  public synchronized void unsubscribe(BIBasicPollable p)
  {
    ScheduledFuture<?> f = polls.remove(p);
    if (f != null) f.cancel(false);
  }

  public synchronized boolean isSubscribed(BIBasicPollable p) { return polls.containsKey(p); }

  public synchronized void stop()
  {
    polls.values().forEach(f -> f.cancel(false));
    polls.clear();
    if (executor != null) executor.shutdownNow();
    executor = null;
  }

  private final Map<BIBasicPollable, ScheduledFuture<?>> polls = new ConcurrentHashMap<>();
  private ScheduledExecutorService executor;
}
