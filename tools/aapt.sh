#!/usr/bin/env bash
# Makes R for the app and for each library package that has resources, and the resource APK that
# Robolectric loads, with Debian's aapt; puts each AAR's classes on the class path (target/classes, and
# target/test-classes for the test-only ones). Called by Maven at generate-sources: tools/aapt.sh <target dir>
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt > /dev/null || [ ! -f "$framework" ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
for kind in aar aar-test; do
    for file in "$target/$kind-files"/*.aar; do
        dir="$target/$kind/$(basename "$file" .aar)"
        mkdir -p "$dir" && (cd "$dir" && jar xf "$file")
    done
done
libres=()
packages=()
for aar in "$target"/aar/*/; do
    if [ -d "$aar/res" ]; then
        libres+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
mkdir -p "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
for aar in "$target"/aar/*/; do
    (cd "$target/classes" && jar xf "$aar/classes.jar")
done
for aar in "$target"/aar-test/*/; do
    (cd "$target/test-classes" && jar xf "$aar/classes.jar")
done
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${libres[@]}" -A "$base/src/main/assets" \
    -I "$framework" -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/app-resources.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/app-resources.apk
android_custom_package=kr.co.solrolor.partner
PROPS
