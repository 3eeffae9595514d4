#!/usr/bin/env bash
# Run by the pom from target/: unpacks the AARs' classes into classes/, links the app's and the AARs'
# resources with aapt into the R classes and app.ap_, and points Robolectric at them.
set -e
root=$(cd "$(dirname "$0")" && pwd)
rm -rf aar-x generated-sources/r
mkdir -p aar-x classes generated-sources/r test-classes/com/android/tools
res=()
packages=()
for aar in aar/*.aar; do
  d=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ ! -f "$jar" ] || unzip -qo "$jar" -d classes -x 'META-INF/*'
  done
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -A "$root/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F "$PWD/app.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.galrobex.run\n' \
  "$root/src/main/AndroidManifest.xml" "$PWD/app.ap_" > test-classes/com/android/tools/test_config.properties
