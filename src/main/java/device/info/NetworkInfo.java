/*
 * Holds a snapshot of network settings as nine strings: IPv4 and IPv6 addresses, public address,
 * two DNS servers, gateway, mask, interface name and proxy status. Every field is a non-null
 * string, so a missing value is shown as placeholder text rather than null. The mask constructor
 * supplies that text for any field the caller leaves out. Equality and hashing cover all nine
 * strings.
 */
package device.info;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkInfo {
   private final String ipv4;
   private final String ipv6;
   private final String publicIp;
   private final String dns1;
   private final String dns2;
   private final String gateway;
   private final String mask;
   private final String interfaceName;
   private final String proxyStatus;

   /**
    * Each of the nine parameters must be non-null. The first null found in argument order stops
    * construction with an exception before any field is set.
    */
   public NetworkInfo(String ipv4, String ipv6, String publicIp, String dns1, String dns2, String gateway, String mask, String interfaceName, String proxyStatus) {
      Intrinsics.checkNotNullParameter(ipv4, "ipv4");
      Intrinsics.checkNotNullParameter(ipv6, "ipv6");
      Intrinsics.checkNotNullParameter(publicIp, "publicIp");
      Intrinsics.checkNotNullParameter(dns1, "dns1");
      Intrinsics.checkNotNullParameter(dns2, "dns2");
      Intrinsics.checkNotNullParameter(gateway, "gateway");
      Intrinsics.checkNotNullParameter(mask, "mask");
      Intrinsics.checkNotNullParameter(interfaceName, "interfaceName");
      Intrinsics.checkNotNullParameter(proxyStatus, "proxyStatus");
      this.ipv4 = ipv4;
      this.ipv6 = ipv6;
      this.publicIp = publicIp;
      this.dns1 = dns1;
      this.dns2 = dns2;
      this.gateway = gateway;
      this.mask = mask;
      this.interfaceName = interfaceName;
      this.proxyStatus = proxyStatus;
   }

   // Substitutes defaults for the arguments whose bits are set in defaultsMask.
   public NetworkInfo(String ipv4, String ipv6, String publicIp, String dns1, String dns2, String gateway, String mask, String interfaceName, String proxyStatus, int defaultsMask, DefaultConstructorMarker marker) {
      // Substitution happens before the main constructor's null checks. A null argument whose bit
      // is set is replaced and accepted, while a null without its bit still fails. Bits 1 to 128
      // map in order to ipv4 through interfaceName and give "Unknown"; bit 256 gives proxyStatus
      // "None". Example: defaultsMask 257 (1 + 256) yields ipv4 "Unknown" and proxyStatus "None",
      // with the other seven values taken from the arguments.
      this((defaultsMask & 1) != 0 ? "Unknown" : ipv4, (defaultsMask & 2) != 0 ? "Unknown" : ipv6,
            (defaultsMask & 4) != 0 ? "Unknown" : publicIp, (defaultsMask & 8) != 0 ? "Unknown" : dns1,
            (defaultsMask & 16) != 0 ? "Unknown" : dns2, (defaultsMask & 32) != 0 ? "Unknown" : gateway,
            (defaultsMask & 64) != 0 ? "Unknown" : mask, (defaultsMask & 128) != 0 ? "Unknown" : interfaceName,
            (defaultsMask & 256) != 0 ? "None" : proxyStatus);
   }

   public final String getDns1() {
      return this.dns1;
   }

   public final String getDns2() {
      return this.dns2;
   }

   public final String getGateway() {
      return this.gateway;
   }

   public final String getInterfaceName() {
      return this.interfaceName;
   }

   public final String getIpv4() {
      return this.ipv4;
   }

   public final String getIpv6() {
      return this.ipv6;
   }

   public final String getProxyStatus() {
      return this.proxyStatus;
   }

   public final String getPublicIp() {
      return this.publicIp;
   }

   /**
    * Compares the strings in field order with Intrinsics.areEqual and stops at the first
    * difference. Placeholder text compares like any other value, so two snapshots that both report
    * "Unknown" for a field match on it.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NetworkInfo)) {
         return false;
      } else {
         NetworkInfo that = (NetworkInfo)other;
         if (!Intrinsics.areEqual(this.ipv4, that.ipv4)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ipv6, that.ipv6)) {
            return false;
         } else if (!Intrinsics.areEqual(this.publicIp, that.publicIp)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dns1, that.dns1)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dns2, that.dns2)) {
            return false;
         } else if (!Intrinsics.areEqual(this.gateway, that.gateway)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mask, that.mask)) {
            return false;
         } else if (!Intrinsics.areEqual(this.interfaceName, that.interfaceName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.proxyStatus, that.proxyStatus);
         }
      }
   }

   /**
    * Uses the same 31-multiplier fold over all nine strings, keeping it consistent with equals. No
    * null branch is needed because the constructor forbids nulls.
    */
   public int hashCode() {
      int result = this.ipv4.hashCode();
      result = result * 31 + this.ipv6.hashCode();
      result = result * 31 + this.publicIp.hashCode();
      result = result * 31 + this.dns1.hashCode();
      result = result * 31 + this.dns2.hashCode();
      result = result * 31 + this.gateway.hashCode();
      result = result * 31 + this.mask.hashCode();
      result = result * 31 + this.interfaceName.hashCode();
      return result * 31 + this.proxyStatus.hashCode();
   }

   public String toString() {
      return "NetworkInfo(ipv4=" + this.ipv4 + ", ipv6=" + this.ipv6 + ", publicIp=" + this.publicIp + ", dns1=" + this.dns1 + ", dns2=" + this.dns2 + ", gateway=" + this.gateway + ", mask=" + this.mask + ", interfaceName=" + this.interfaceName + ", proxyStatus=" + this.proxyStatus + ")";
   }
}
