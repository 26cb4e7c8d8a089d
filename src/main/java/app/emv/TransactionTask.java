/*
 * Runnable that hands a transaction request, its event listener, an option list and a future to
 * the terminal on whatever thread runs it. taskType 0 calls Billing and any other value calls
 * Build, each with the same four arguments. run itself returns nothing, so the outcome has to come
 * through the future or the listener.
 */
package app.emv;

import com.s.ps.Terminal;

import common.emv.kernel.TransactionEventListener;
import common.emv.kernel.TransactionRequest;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class TransactionTask implements Runnable {

  /**
   * Fixed at construction; only 0 selects Billing.
   */
  public final int taskType;
  public final Terminal terminal;
  public final CompletableFuture future;
  public final TransactionRequest request;
  public final TransactionEventListener listener;
  public final List options;

  public TransactionTask(
      final Terminal terminal,
      final CompletableFuture future,
      final TransactionRequest request,
      final TransactionEventListener listener,
      final List options,
      int taskType) {
    this.taskType = taskType;
    this.terminal = terminal;
    this.future = future;
    this.request = request;
    this.listener = listener;
    this.options = options;
  }

  @Override
  public void run() {
    switch (this.taskType) {
      case 0: {
        terminal.Billing(future, request, listener, options);
        break;
      }

      // Any taskType other than 0 ends up here, for example 1 or -1.
      default:
        terminal.Build(future, request, listener, options);
        break;
    }
  }
}
