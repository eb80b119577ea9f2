#!/bin/bash
# Run by Maven (generate-sources) after maven-dependency-plugin listed every AAR in target/aars.txt.
#  1. unpacks each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes;
#  2. aapt compiles src/main/res + every AAR's res/ (+ assets/) into target/resources.ap_ and writes
#     R.java for the app package and for every AAR package that has resources.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r
res=(-S src/main/res)
assets=()
if [ -d src/main/assets ]; then assets+=(-A src/main/assets); fi
pkgs=()
IFS=: read -r -a aars < target/aars.txt || true
for aar in "${aars[@]}"; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -d "$dir"/res ]; then
    res+=(-S "$dir"/res)
    # aapt v1 knows only <item type="id" name="x"/>, not aapt2's <id name="x"/>
    find "$dir"/res -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' {} +
  fi
  if [ -n "$(ls -A "$dir"/assets 2>/dev/null)" ]; then assets+=(-A "$dir"/assets); fi
  # the library's code reads <its package>.R when it has resources
  if [ -s "$dir"/R.txt ] || [ -n "$(ls -A "$dir"/res 2>/dev/null)" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"/AndroidManifest.xml | head -n 1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res[@]}" "${assets[@]}" -F target/resources.ap_ -J target/generated-sources/r --extra-packages "$extra"
