/*
 * Counts outstanding pause requests and calls pause or unpause on a Pausable only when the count
 * crosses zero.
 */
package com.garnolia.solitaire.lib;

public class PauseManager {
  public interface Pausable {
    public void pause();
    public void unpause();
  }
  
  private Pausable pausable;
  // Starts out paused until the first unrequestPause().
  private int pendingPauses = 1;
  
  public PauseManager(Pausable pausable) {
    this.pausable = pausable;
  }
  
  public void requestPause() {
    if (pendingPauses++ == 0)
      pausable.pause();
  }
  
  /**
   * From the initial 1: requestPause makes 2, then two unrequestPause calls make 1 and then 0, and
   * unpause fires only on the second.
   */
  public void unrequestPause() {
    assert pendingPauses > 0;
    if (--pendingPauses == 0)
      pausable.unpause();
  }
}
