#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path, and has
# Debian's aapt make R.java for the app and each library plus the resource APK Robolectric reads.
set -euo pipefail
base=$1 target=$2 framework=$3
aar=$target/aar
rm -rf "$aar/x" && mkdir -p "$aar/x/ids/values" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
ids=() res=() pkgs=()
for kind in main test; do
  dest=$target/classes; [ "$kind" = test ] && dest=$target/test-classes
  for f in "$aar/$kind"/*.aar; do
    [ -e "$f" ] || continue
    # the test copy holds the app's AARs too; only Robolectric's own are left for it
    [ "$kind" = test ] && [ -e "$aar/main/$(basename "$f")" ] && continue
    d=$aar/x/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$dest"; done
    [ "$kind" = test ] && continue
    [ -f "$d/R.txt" ] && ids+=($(awk '$2 == "id" {print $3}' "$d/R.txt"))
    if [ -d "$d/res" ]; then
      # aapt v1 does not take these forms of the newer tools
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      res+=(-S "$d/res")
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    # androidx.cardview's R is the project's own (src/main/java/androidx/cardview/R.java)
    [ -n "$p" ] && [ "$p" != androidx.cardview ] && pkgs+=("$p")
  done
done
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  printf '%s\n' "${ids[@]}" | sort -u | sed 's/.*/    <item type="id" name="&"\/>/'
  echo '</resources>'
} > "$aar/x/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -S "$aar/x/ids" \
  -I "$framework" -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=de.lorneno.manager
PROPS
