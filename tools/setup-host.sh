#!/usr/bin/env bash
# Installs the two Debian packages the build needs (aapt v1 and the API 29 framework-res.apk).
# Same on arm64 and x86_64. Run as root (CI runs as root here).
set -euo pipefail
need=()
command -v aapt >/dev/null 2>&1 || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${need[@]}"
fi
aapt version
