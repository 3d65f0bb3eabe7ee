#!/bin/sh
# Run by Maven: unpacks each AAR's classes (test-scope ones into test-classes), then aapt makes R and target/resources.ap_
set -e
cd target
mkdir -p classes test-classes generated-sources/r aar-res
RES="" PKGS=""
for aar in aars/*/*.aar; do
  dir=aar-res/$(basename "$aar" .aar)
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  case "$aar" in */test/*) unzip -qo "$dir/classes.jar" -d test-classes; continue ;; esac
  unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && RES="$RES -S $dir/res" && PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PKGS#:}" -J generated-sources/r -F resources.ap_
