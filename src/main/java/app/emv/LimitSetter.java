/*
 * Consumer that writes one amount into an EntryConfigurationData builder. The limitType chosen at
 * construction picks the setter: 0 for the contactless floor limit, 1 for the contactless
 * transaction limit, 2 for the CVM-required limit, 3 for its cashback form, and any other value
 * for the terminal floor limit.
 */
package app.emv;

import common.emv.configuration.EntryConfigurationData;

import java.util.function.Consumer;

public final class LimitSetter implements Consumer<Long> {

  public final EntryConfigurationData.Builder builder;
  public final int limitType;

  public LimitSetter(final EntryConfigurationData.Builder builder, int limitType) {
    this.limitType = limitType;
    this.builder = builder;
  }

  @Override
  public void accept(final Long value) {
    switch (this.limitType) {
      case 0: {
        builder.setReaderContactlessFloorLimit(value);
        break;
      }

      case 1:
        builder.setReaderContactlessTransactionLimit(value);
        break;

      case 2:
        builder.setReaderCvmRequiredLimit(value);
        break;

      case 3:
        builder.setReaderCvmRequiredLimitCashback(value);
        break;

      // Catches every other code, for example 4 or -1.
      default:
        builder.setTerminalFloorLimit(value);
        break;
    }
  }
}
